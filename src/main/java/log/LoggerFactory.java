package log;

/**
 * Hands out the Logger of a tag.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
