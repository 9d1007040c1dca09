/*
 * Exposes a buffer's size, its open and close characters, range comparison and range copying
 * between text sinks.
 */
package text;

import textio.TextSink;

public interface TextBuffer {

    int size();

    char getOpen();
    char getClose();

    int compare(CharRange startRange, CharRange endRange);

    void copyRange(TextSink from, TextSink to, int dst);
}
