package textio;

/**
 * A destination that a TextBuffer copies ranges of characters to or from.
 */
public interface TextSink {
}
