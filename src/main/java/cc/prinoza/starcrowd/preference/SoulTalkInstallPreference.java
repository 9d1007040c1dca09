/*
 * Keys of the SoulTalkInstallPreference namespace, each with a default that also fixes its value
 * type: the two times are longs, the two flags are booleans and the two referrer text fields are
 * strings.
 */
package cc.prinoza.starcrowd.preference;

import preference.PreferenceStore;

/**
 * Install referrer details, read once (IS_CHECKED) after install.
 */
public enum SoulTalkInstallPreference implements PreferenceStore.PreferenceKey
{
    APP_INSTALL_TIME(0L),
    INSTANT_EXPERIENCE_LAUNCHED(false),
    IS_CHECKED(false),
    REFERRER_CLICK_TIME(0L),
    REFERRER_LAST_UPDATE(""),
    REFERRER_URL("")
    ;

    private Object defaultValue;
    SoulTalkInstallPreference(Object defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue()
    {
        return defaultValue;
    }

    @Override
    public String getNameSpace()
    {
        return "SoulTalkInstallPreference";
    }
}
