/*
 * Preference keys for search settings, kept in their own "SearchPreference" namespace and flagged
 * as per-user. Each key is the constant's enum name, and each default is the value given in its
 * declaration.
 */
package cc.prinoza.starcrowd.preference;

import prefs.PreferenceKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum SoulTalkSearchPreference implements PreferenceKey {
    KEY_RECENT_SEARCH("");//最近搜索列表

    private static final EnumEntries<SoulTalkSearchPreference> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Object defaultValue;
    SoulTalkSearchPreference(Object def){
        this.defaultValue = def;
    }

    @NotNull
    public static EnumEntries<SoulTalkSearchPreference> getEntries() {
        return $ENTRIES;
    }

    @Nullable
    @Override
    public Object getDefaultValue(){
        return this.defaultValue;
    }

    @NotNull
    @Override
    public String getNameSpace(){
        // This namespace differs from the chat preferences, so keys with the same name in the two
        // enums stay apart.
        return "SearchPreference";
    }

    @NotNull
    @Override
    public String getKey(){
        // The key is name(), so renaming KEY_RECENT_SEARCH changes the key used to store the
        // recent-search list.
        return this.name();
    }

    @Override
    public boolean isUser() {
        return true;
    }
}
