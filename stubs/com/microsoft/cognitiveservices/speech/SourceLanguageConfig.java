// Stand-in for the Microsoft Speech SDK: one candidate language (a locale such as "en-US").
package com.microsoft.cognitiveservices.speech;

public final class SourceLanguageConfig {
    final String language;

    private SourceLanguageConfig(String language) {
        this.language = language;
    }

    public static SourceLanguageConfig fromLanguage(String language) {
        return new SourceLanguageConfig(language);
    }
}
