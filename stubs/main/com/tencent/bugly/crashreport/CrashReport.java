// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly:crashreport): the served AAR loads a
// native library and uploads reports from its own threads, which cannot run on a JVM. Here
// initCrashReport installs an uncaught-exception handler that logs the crash with the app id and
// then hands it to the handler that was there before; nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static volatile String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        if (CrashReport.appId != null) {
            CrashReport.appId = appId;
            return;
        }
        CrashReport.appId = appId;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (app " + CrashReport.appId + ")", e);
            if (previous != null) previous.uncaughtException(thread, e);
        });
    }
}
