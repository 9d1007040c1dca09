/*
 * Defines one preference key, CONFIG_JSON, filed under the "ConfigPreference" namespace with a
 * null default, for use with PreferenceStore.
 */
package cc.prinoza.starcrowd.common.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import preference.PreferenceStore;

public enum ConfigPreference implements PreferenceStore.PreferenceKey {
    CONFIG_JSON(null);

    private static final EnumEntries<ConfigPreference> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The argument is discarded, so getDefaultValue returns null for every constant whatever is
     * passed here.
     */
    ConfigPreference(Object obj) {

    }

    @NotNull
    public static EnumEntries<ConfigPreference> getEntries() {
        return $ENTRIES;
    }

    @Override
    public Object getDefaultValue() {
        return null;
    }

    @NotNull
    @Override
    public String getNameSpace() {
        return "ConfigPreference";
    }
}
