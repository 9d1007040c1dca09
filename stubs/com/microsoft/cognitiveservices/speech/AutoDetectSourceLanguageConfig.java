// Stand-in for the Microsoft Speech SDK: the candidate languages a recognizer detects among.
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.List;

public final class AutoDetectSourceLanguageConfig {
    final List<String> languages = new ArrayList<>();

    private AutoDetectSourceLanguageConfig() {
    }

    public static AutoDetectSourceLanguageConfig fromSourceLanguageConfigs(List<SourceLanguageConfig> configs) {
        AutoDetectSourceLanguageConfig config = new AutoDetectSourceLanguageConfig();
        for (SourceLanguageConfig c : configs) config.languages.add(c.language);
        return config;
    }
}
