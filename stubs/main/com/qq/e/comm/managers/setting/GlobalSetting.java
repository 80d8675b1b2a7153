// Stand-in for the Tencent GDT/union ad SDK (com.qq.e, com.qq.e.union:union): not served by any
// registry here, and the real SDK needs device/network services that cannot run on a JVM.
// Settings are accepted and ignored.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {}

    public static void setAgreePrivacyStrategy(boolean agree) {
    }

    public static void setPersonalizedState(int state) {
    }
}
