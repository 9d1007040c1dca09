package cc.prinoza.starcrowd.ui.chat.widgtes;

import kotlin.enums.a_2;
import kotlin.enums.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Type codes 1 to 3 are the only values PronounUtils accepts, so keep them unique.
 */
public enum Pronoun {
    MALE(1),
    FEMALE(2),
    NON(3);

    private final int type;

    @NotNull
    private static final a_2<Pronoun> $ENTRIES = b_2.a(values());

    @NotNull
    public static a_2<Pronoun> getEntries() {
        return $ENTRIES;
    }

    Pronoun(int type2) {
        this.type = type2;
    }

    public final int getType() {
        return this.type;
    }
}
