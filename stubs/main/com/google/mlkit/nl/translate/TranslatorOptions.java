// Stand-in for ML Kit on-device translation (com.google.mlkit:translate): not served by any
// registry here, and the real SDK needs native code and downloaded models, so it cannot run on a
// JVM. Tasks come from the real com.google.android.gms:play-services-tasks.
package com.google.mlkit.nl.translate;

public class TranslatorOptions {
    final String sourceLanguage;
    final String targetLanguage;

    private TranslatorOptions(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public static class Builder {
        private String sourceLanguage;
        private String targetLanguage;

        public Builder setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        public TranslatorOptions build() {
            return new TranslatorOptions(sourceLanguage, targetLanguage);
        }
    }
}
