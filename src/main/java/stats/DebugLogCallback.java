package stats;

/**
 * Receives what the statistics sink reports (events) and logs (messages).
 */
public interface DebugLogCallback {
    void onReport(String tag, String message, boolean flag);

    void onMessage(String tag, String message);
}
