package cc.prinoza.starcrowd.ui.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * States of the home page's app bar; the home page picks its status bar style from them.
 */
public class SoulTalkHomeNativeAppBarStateChangeListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE;

        private static final EnumEntries<State> entries;

        static {
            // Built once from values(), so getEntries returns the same list on every call.
            entries = EnumEntriesKt.enumEntries(values());
        }

        @NotNull
        public static EnumEntries<State> getEntries() {
            return entries;
        }
    }
}
