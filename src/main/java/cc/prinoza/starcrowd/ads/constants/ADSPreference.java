/*
 * Lists the keys for stored ad settings, each with its default, all in the "ADSPreference"
 * namespace.
 */
package cc.prinoza.starcrowd.ads.constants;

import preference.PreferenceStore;

/**
 * Ad configuration and the times of the last ad shows and closes (ms).
 */
public enum ADSPreference implements PreferenceStore.PreferenceKey
{
    ADS_CONFIG(""),
    ADS_VERSION_NAME(""),
    /**
     * Times use Long defaults, so reads return longs; string keys default to empty, not null.
     */
    APP_FOREGROUND_TOTAL_TIME_TODAY(0L),
    INTER_AD_CLOSE_TIME(0L),
    LAST_COLD_START_DATE(""),
    LAST_ENTER_CHAT_INTER_AD_SHOW_TIME(0L),
    LAST_HOT_START_INTER_AD_SHOW_TIME(0L)
    ;

    private Object defaultValue;
    ADSPreference(Object defaultValue)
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
        return "ADSPreference";
    }
}
