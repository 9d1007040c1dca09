package config;

/**
 * Router settings: whether preset offline packages are unpacked and whom to tell.
 */
public class RouterConfig {

    private final boolean preloadEnabled;
    private final PreloadCallback preloadCallback;

    public RouterConfig(boolean preloadEnabled, PreloadCallback preloadCallback) {
        this.preloadEnabled = preloadEnabled;
        this.preloadCallback = preloadCallback;
    }

    public boolean isPreloadEnabled() {
        return preloadEnabled;
    }

    public PreloadCallback getPreloadCallback() {
        return preloadCallback;
    }
}
