package zyb.okhttp3.cronet;

/**
 * Errors and events of the Cronet transport.
 */
public interface CronetCallback {

    void onError(Throwable throwable);

    void onEvent(String key, String[] result);

    boolean isEventEnabled();
}
