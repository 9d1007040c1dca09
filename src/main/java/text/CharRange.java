/*
 * Describes a character span by its start index, length, emptiness and lock state.
 */
package text;

public interface CharRange {

    int getIndex();

    int length();

    boolean isEmpty();

    boolean isLocked();
}
