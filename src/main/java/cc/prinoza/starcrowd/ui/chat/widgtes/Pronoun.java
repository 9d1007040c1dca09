/*
 * Three pronoun choices, each carrying a fixed integer type of 1, 2 or 3 that PronounUtils
 * compares against; getEntries returns the list of all values, which is built once.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Pronoun {
    MALE(1),
    FEMALE(2),
    NON(3);

    private final int type;

    @NotNull
    private static final EnumEntries<Pronoun> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Pronoun> getEntries() {
        return $ENTRIES;
    }

    Pronoun(int type2) {
        this.type = type2;
    }

    public final int getType() {
        return this.type;
    }
}
