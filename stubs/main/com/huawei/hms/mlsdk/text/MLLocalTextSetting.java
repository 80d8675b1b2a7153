// Stand-in for the Huawei HMS ML Kit SDK (com.huawei.hms:ml-computer-*): served only by Huawei's own
// repository, not here, and it needs HMS Core and native code, so it cannot run on a JVM.
package com.huawei.hms.mlsdk.text;

public class MLLocalTextSetting {
    final int ocrMode;
    /** "zh", "en", "ja", "ko", ...; null until set. */
    final String language;

    private MLLocalTextSetting(int ocrMode, String language) {
        this.ocrMode = ocrMode;
        this.language = language;
    }

    public static class Factory {
        private int ocrMode;
        private String language;

        public Factory setOCRMode(int ocrMode) {
            this.ocrMode = ocrMode;
            return this;
        }

        public Factory setLanguage(String language) {
            this.language = language;
            return this;
        }

        public MLLocalTextSetting create() {
            return new MLLocalTextSetting(ocrMode, language);
        }
    }
}
