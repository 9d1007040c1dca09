/*
 * Keys of the SoulTalkMainPreference namespace with their defaults. The default's type sets each
 * key's type: the first start time is a long, the city code, latitude and longitude are strings,
 * and the two question-ask values are ints.
 */
package cc.prinoza.starcrowd.preference;

import preference.PreferenceStore;

/**
 * First start time (seconds), last known location and question-ask result switches.
 */
public enum SoulTalkMainPreference implements PreferenceStore.PreferenceKey
{
    KEY_APP_FIRST_START_TIME(0L),
    KEY_LOCATION_CITY_CODE(""),
    KEY_LOCATION_LAT(""),
    KEY_LOCATION_LON(""),
    KEY_QUESTION_ASK_RESULT_ON(0),
    KEY_QUESTION_ASK_RESULT_TOAST_VERSION(0)
    ;

    private Object defaultValue;
    SoulTalkMainPreference(Object defaultValue)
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
        return "SoulTalkMainPreference";
    }
}
