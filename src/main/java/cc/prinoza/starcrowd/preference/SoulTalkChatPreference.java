/*
 * Preference keys for chat settings. Every constant lives in the "ChatPreference" namespace, is
 * flagged as per-user, uses its enum name as its key, and reports the default passed to its
 * constructor.
 */
package cc.prinoza.starcrowd.preference;

import prefs.PreferenceKey;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum SoulTalkChatPreference implements PreferenceKey {
    KEY_CHAT_PLAY_VIDEO(""),//对话时，视频自动播放
    /**
     * Its default is the Integer 0, while the entry above defaults to a String, so code reading
     * this key should expect a number.
     */
    CHAT_AUDIO_AUTOPLAY_TIPS(0);

    /**
     * Built once from values(), so getEntries returns the constants in declaration order.
     */
    private static final EnumEntries<SoulTalkChatPreference> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final Object defaultValue;

    SoulTalkChatPreference(Object def){
        this.defaultValue = def;
    }

    @NotNull
    public static EnumEntries<SoulTalkChatPreference> getEntries() {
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
        return "ChatPreference";
    }

    @NotNull
    @Override
    public String getKey(){
        // The key is the constant's name, so renaming a constant changes the key it reads and
        // writes.
        return this.name();
    }

    @Override
    public boolean isUser() {
        return true;
    }
}
