/*
 * Checks that the pronoun data is non-null and that its type equals one of the three Pronoun
 * codes: 1, 2 or 3.
 */
package cc.prinoza.starcrowd.ui.chat.widgtes;

public final class PronounUtils {

    public static final boolean isValidPronoun(PronounData pronounData) {
        if (pronounData == null) {
            return false;
        }
        return pronounData.getType() == Pronoun.MALE.getType()
                || pronounData.getType() == Pronoun.FEMALE.getType()
                || pronounData.getType() == Pronoun.NON.getType();
    }
}
