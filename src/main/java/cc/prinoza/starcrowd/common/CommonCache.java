package cc.prinoza.starcrowd.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide in-memory key/value cache; values live until the process ends.
 */
public final class CommonCache {

    private static final CommonCache INSTANCE = new CommonCache();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private CommonCache() {
    }

    public static CommonCache getInstance() {
        return INSTANCE;
    }

    /**
     * A null value removes the key, since the map holds no nulls.
     */
    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
