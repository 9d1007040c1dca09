package requestmonitor;

/**
 * Told the outcome of each monitored request.
 */
public interface RequestCallback {
    void onResult(boolean available, CronetResponse response);
}
