package cc.prinoza.starcrowd.ui.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SoulTalkHomeNativeAppBarStateChangeListener$State {
    EXPANDED,
    COLLAPSED,
    IDLE;

    private static final EnumEntries<SoulTalkHomeNativeAppBarStateChangeListener$State> entries;

    static {
        // Built once from values(), so getEntries returns the same list on every call.
        entries = EnumEntriesKt.enumEntries(values());
    }

    @NotNull
    public static EnumEntries<SoulTalkHomeNativeAppBarStateChangeListener$State> getEntries() {
        return entries;
    }
}
