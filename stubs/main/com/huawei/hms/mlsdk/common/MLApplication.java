// Stand-in for the Huawei HMS ML Kit SDK (com.huawei.hms:ml-computer-*): served only by Huawei's own
// repository, not here, and it needs HMS Core and native code, so it cannot run on a JVM.
// Holds the API key; on-device analysis does not need it.
package com.huawei.hms.mlsdk.common;

public class MLApplication {
    private static final MLApplication INSTANCE = new MLApplication();
    private String apiKey;

    public static MLApplication getInstance() {
        return INSTANCE;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
