package preference;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Static key/value store over SharedPreferences. Each key enum names its own file (getNameSpace()),
 * the constant's name is the key, and an unset key reads as the constant's default value.
 */
public final class PreferenceStore {

    /**
     * Implemented by the preference enums. get/set read and write the constant through the store;
     * get(Class) reads a value that set stored as JSON.
     */
    public interface PreferenceKey {
        Object getDefaultValue();

        String getNameSpace();

        @SuppressWarnings("unchecked")
        default <T> T get() {
            return (T) PreferenceStore.value(this);
        }

        default <T> T get(Class<T> type) {
            Object value = PreferenceStore.value(this);
            if (value == null || type.isInstance(value)) {
                return type.cast(value);
            }
            try {
                return GSON.fromJson(value.toString(), type);
            } catch (RuntimeException e) {
                return null;
            }
        }

        default void set(Object value) {
            PreferenceStore.put(this, value);
        }
    }

    private static final Gson GSON = new Gson();

    private PreferenceStore() {
    }

    private static SharedPreferences prefs(PreferenceKey key) {
        Context context = ActivityThread.currentApplication();
        return context.getSharedPreferences(key.getNameSpace(), Context.MODE_PRIVATE);
    }

    private static String name(PreferenceKey key) {
        return key instanceof Enum ? ((Enum<?>) key).name() : key.toString();
    }

    /** The stored value as it was put, or the key's default. */
    static Object value(PreferenceKey key) {
        Map<String, ?> all = prefs(key).getAll();
        String name = name(key);
        return all.containsKey(name) ? all.get(name) : key.getDefaultValue();
    }

    /**
     * Stores by the value's type; a double (which SharedPreferences can't hold whole) and values
     * that are not strings, numbers or booleans are kept as JSON, and null removes the key.
     */
    public static void put(PreferenceKey key, Object value) {
        SharedPreferences.Editor editor = prefs(key).edit();
        String name = name(key);
        if (value == null) {
            editor.remove(name);
        } else if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            editor.putInt(name, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, ((Number) value).floatValue());
        } else {
            editor.putString(name, GSON.toJson(value));
        }
        editor.apply();
    }

    public static void remove(PreferenceKey key) {
        prefs(key).edit().remove(name(key)).apply();
    }

    /** The value as text (a JSON object or number reads as its text). */
    public static String get(PreferenceKey key) {
        return getString(key);
    }

    public static String getString(PreferenceKey key) {
        Object value = value(key);
        return value == null ? null : value.toString();
    }

    public static void putString(PreferenceKey key, String value) {
        put(key, value);
    }

    public static void setString(PreferenceKey key, String value) {
        put(key, value);
    }

    public static int getInt(PreferenceKey key) {
        return (int) number(value(key));
    }

    public static void putInt(PreferenceKey key, int value) {
        put(key, value);
    }

    public static void setInt(PreferenceKey key, int value) {
        put(key, value);
    }

    public static long getLong(PreferenceKey key) {
        return number(value(key));
    }

    public static void putLong(PreferenceKey key, long value) {
        put(key, value);
    }

    public static void setLong(PreferenceKey key, long value) {
        put(key, value);
    }

    public static boolean getBoolean(PreferenceKey key) {
        Object value = value(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public static void putBoolean(PreferenceKey key, boolean value) {
        put(key, value);
    }

    public static void setBoolean(PreferenceKey key, boolean value) {
        put(key, value);
    }

    /** Numbers and numeric strings as long; anything else (an unset key without default) is 0. */
    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        try {
            return value == null ? 0 : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
