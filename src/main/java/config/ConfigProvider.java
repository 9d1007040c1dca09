package config;

/**
 * The web cache switches of the hybrid layer.
 */
public class ConfigProvider {

    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private final Config config = new Config();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        private volatile boolean cacheDisabled;
        private volatile boolean snapshotWaitEnabled = true;

        /** True turns off serving page resources from the offline packages. */
        public boolean isCacheDisabled() {
            return cacheDisabled;
        }

        /** True lets a resource request wait while its module's preset package is unpacked. */
        public boolean isSnapshotWaitEnabled() {
            return snapshotWaitEnabled;
        }
    }
}
