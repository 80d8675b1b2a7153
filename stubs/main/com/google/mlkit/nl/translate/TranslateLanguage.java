// Stand-in for ML Kit on-device translation (com.google.mlkit:translate): not served by any
// registry here, and the real SDK needs native code and downloaded models, so it cannot run on a
// JVM. Tasks come from the real com.google.android.gms:play-services-tasks.
// Real ML Kit language codes (the app persists them).
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    private TranslateLanguage() {}

    public static final String ARABIC = "ar";
    public static final String BULGARIAN = "bg";
    public static final String CHINESE = "zh";
    public static final String CZECH = "cs";
    public static final String DANISH = "da";
    public static final String DUTCH = "nl";
    public static final String ENGLISH = "en";
    public static final String ESTONIAN = "et";
    public static final String FINNISH = "fi";
    public static final String FRENCH = "fr";
    public static final String GERMAN = "de";
    public static final String GREEK = "el";
    public static final String HUNGARIAN = "hu";
    public static final String ITALIAN = "it";
    public static final String JAPANESE = "ja";
    public static final String KOREAN = "ko";
    public static final String POLISH = "pl";
    public static final String PORTUGUESE = "pt";
    public static final String ROMANIAN = "ro";
    public static final String RUSSIAN = "ru";
    public static final String SLOVENIAN = "sl";
    public static final String SPANISH = "es";
    public static final String SWEDISH = "sv";
    public static final String THAI = "th";
    public static final String VIETNAMESE = "vi";
}
