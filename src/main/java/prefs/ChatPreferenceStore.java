/*
 * Reads and writes PreferenceKey values in the SharedPreferences file each key names, under a name
 * that for user keys starts with the signed-in uid. get returns the stored object or the key's
 * default, put picks the typed setter by the value's class, and the string methods wrap both.
 */
package prefs;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import cc.prinoza.starcrowd.common.UserPreference;
import preference.PreferenceStore;

/**
 * Static key/value store for PreferenceKey enums over SharedPreferences. A user key is stored
 * under "uid_key", so each account keeps its own chat and search settings.
 */
public final class ChatPreferenceStore {

    private ChatPreferenceStore() {
    }

    private static SharedPreferences prefs(PreferenceKey key) {
        Context context = ActivityThread.currentApplication();
        return context.getSharedPreferences(key.getNameSpace(), Context.MODE_PRIVATE);
    }

    private static String name(PreferenceKey key) {
        // The uid is read on every call, so after an account change the same key reaches that
        // account's entry: uid 42 and key "draft" give "42_draft".
        return key.isUser() ? PreferenceStore.getLong(UserPreference.USER_UID) + "_" + key.getKey() : key.getKey();
    }

    /** The stored value as it was put, or the key's default. */
    public static Object get(PreferenceKey key) {
        Map<String, ?> all = prefs(key).getAll();
        String name = name(key);
        // A name present in the file wins over the default; a null put removes the name, so reads
        // fall back to the default again.
        return all.containsKey(name) ? all.get(name) : key.getDefaultValue();
    }

    public static void put(PreferenceKey key, Object value) {
        SharedPreferences.Editor editor = prefs(key).edit();
        String name = name(key);
        if (value == null) {
            editor.remove(name);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else {
            // Other types, such as Double or Short, are stored as text, so get later returns a
            // String for them.
            editor.putString(name, value.toString());
        }
        editor.apply();
    }

    public static String getString(PreferenceKey key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    public static void putString(PreferenceKey key, String value) {
        put(key, value);
    }

    public static void setString(PreferenceKey key, String value) {
        put(key, value);
    }
}
