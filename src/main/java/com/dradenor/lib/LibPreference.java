/*
 * Preference keys stored under the LibPreference namespace; each constant carries its own default,
 * and HTTPS defaults to true.
 */
package com.dradenor.lib;

import preference.PreferenceStore;

/**
 * Library switches; HTTPS picks the scheme of platform urls.
 */
public enum LibPreference implements PreferenceStore.PreferenceKey
{
    HTTPS(true)
    ;

    /**
     * Typed as Object so keys of different value types fit the one PreferenceKey interface.
     */
    private Object defaultValue;
    LibPreference(Object defaultValue)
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
        return "LibPreference";
    }
}
