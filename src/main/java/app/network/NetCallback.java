package app.network;

/**
 * Receives the result of a request; null when there was no response.
 */
public interface NetCallback<T> {
    void callback(T result);
}
