// Stand-in for the Huawei HMS ML Kit SDK (com.huawei.hms:ml-computer-*): served only by Huawei's own
// repository, not here, and it needs HMS Core and native code, so it cannot run on a JVM.
package com.huawei.hms.mlsdk.translate.local;

public class MLLocalTranslateSetting {
    final String sourceLangCode, targetLangCode;

    private MLLocalTranslateSetting(String sourceLangCode, String targetLangCode) {
        this.sourceLangCode = sourceLangCode;
        this.targetLangCode = targetLangCode;
    }

    public static class Factory {
        private String sourceLangCode, targetLangCode;

        public Factory setSourceLangCode(String code) {
            sourceLangCode = code;
            return this;
        }

        public Factory setTargetLangCode(String code) {
            targetLangCode = code;
            return this;
        }

        public MLLocalTranslateSetting create() {
            return new MLLocalTranslateSetting(sourceLangCode, targetLangCode);
        }
    }
}
