/*
 * Lists the places a role creation can start from, each tied to a fixed string code that getValue
 * returns; getEntries gives the constants as a Kotlin EnumEntries list.
 */
package cc.prinoza.starcrowd.ext;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CreateRoleFrom {
    HOME("0"),
    ME("1"),
    SEARCH("2"),
    ME_BANNER("3");

    /**
     * Built once from values(), so every getEntries call returns the same list in declaration
     * order.
     */
    private static final EnumEntries<CreateRoleFrom> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;

    CreateRoleFrom(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<CreateRoleFrom> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
