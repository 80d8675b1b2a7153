// Stand-in for Tencent Bugly's entry point (com.tencent.bugly:crashreport_upgrade, whose Bugly.init
// starts crash reporting and the upgrade check): the served AAR loads a native library and talks to
// Bugly's servers. Here init starts the crash-report stand-in; there is no upgrade check.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        CrashReport.initCrashReport(context, appId, isDebug);
    }
}
