package prefs;

/**
 * A key of ChatPreferenceStore: stored as getKey() in the getNameSpace() file, and kept apart per
 * signed-in user when isUser() is true.
 */
public interface PreferenceKey {
    Object getDefaultValue();

    String getNameSpace();

    String getKey();

    boolean isUser();
}
