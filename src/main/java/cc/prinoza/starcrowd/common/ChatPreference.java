/*
 * Preference keys for chat counters, each with an integer default. The storage namespace comes
 * from the enum's own simple name and is computed on first use.
 */
package cc.prinoza.starcrowd.common;

import preference.PreferenceStore;

public enum ChatPreference implements PreferenceStore.PreferenceKey
{
    INSPIRATION_TRY_LEFT_TIMES(5),
    INSPIRATION_REWARD_LEFT_TIMES(3),
    ;

    private Object defaultValue;
    ChatPreference(Object defaultValue)
    {
        this.defaultValue = defaultValue;
    }


    @Override
    public Object getDefaultValue()
    {
        return defaultValue;
    }

    static String namespace;
    @Override
    public String getNameSpace()
    {
        // The static cache is shared by all constants, so the first call on any constant stores
        // "ChatPreference" for every later call.
        return namespace == null ? namespace = getDeclaringClass().getSimpleName() : namespace;
    }
}
