package environment;

import com.microsoft.cognitiveservices.speech.SpeechConfig;

import java.util.ArrayList;
import java.util.List;

import cc.prinoza.starcrowd.common.CommonPreference;
import preference.PreferenceStore;

/**
 * Process-wide speech settings: the recognition languages picked last and the speech config built
 * from the token and region that SpeakTokenManager saved.
 */
public class AppEnvironment {

    private static final AppEnvironment instance = new AppEnvironment();

    private final List<String> languages = new ArrayList<>();

    public static AppEnvironment getInstance() {
        return instance;
    }

    /**
     * A new config on every call, so a refreshed token is picked up. The recognition language is
     * the first one set; without one the SDK's default stays.
     */
    public synchronized SpeechConfig getSpeechConfig() {
        SpeechConfig config = SpeechConfig.fromAuthorizationToken(
                PreferenceStore.getString(CommonPreference.LAST_USER_SAVE_SPEAK_NET_TOKEN),
                PreferenceStore.getString(CommonPreference.LAST_USER_SAVE_SPEAK_NET_REGION));
        if (!languages.isEmpty()) {
            config.setSpeechRecognitionLanguage(languages.get(0));
        }
        return config;
    }

    public synchronized List<String> getLanguages() {
        return new ArrayList<>(languages);
    }

    public synchronized void setRecognitionLanguage(String language) {
        languages.clear();
        languages.add(language);
    }

    public synchronized void setRecognitionLanguages(List<String> list) {
        languages.clear();
        languages.addAll(list);
    }
}
