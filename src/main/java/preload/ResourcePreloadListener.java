package preload;

/** Progress of a preload, on the main thread. */
public interface ResourcePreloadListener {
    void onProgress(int finished, int total);

    void onError();
}
