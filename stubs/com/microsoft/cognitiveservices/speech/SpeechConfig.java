// Stand-in for the Microsoft Speech SDK: the service settings. The token and region are kept but
// never sent anywhere: recognition and synthesis run on this machine (pocketsphinx, espeak-ng).
package com.microsoft.cognitiveservices.speech;

public final class SpeechConfig {
    private final String authorizationToken;
    private final String region;
    private String recognitionLanguage = "en-US";

    private SpeechConfig(String authorizationToken, String region) {
        this.authorizationToken = authorizationToken;
        this.region = region;
    }

    public static SpeechConfig fromAuthorizationToken(String authorizationToken, String region) {
        return new SpeechConfig(authorizationToken, region);
    }

    public void setSpeechRecognitionLanguage(String language) {
        recognitionLanguage = language;
    }

    public String getSpeechRecognitionLanguage() {
        return recognitionLanguage;
    }
}
