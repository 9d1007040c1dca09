package cc.prinoza.starcrowd.common;

/**
 * Process-wide key/value cache kept across starts, in the start-up preferences that the start-up
 * reads back (the debug panel's environment: "env", "env_content").
 */
public final class CommonCache {

    private static final CommonCache INSTANCE = new CommonCache();

    private CommonCache() {
    }

    public static CommonCache getInstance() {
        return INSTANCE;
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, Object value) {
        StartUpPreferences.getInstance().putString2(key, value == null ? null : String.valueOf(value));
    }
}
