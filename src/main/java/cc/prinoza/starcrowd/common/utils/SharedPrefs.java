/*
 * Wraps one private SharedPreferences file and writes every change synchronously with commit().
 * The typed put methods box their argument and route it through putValue, which picks the storage
 * type from the runtime class of the value.
 */
package cc.prinoza.starcrowd.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefs {
    private SharedPreferences prefs;

    public SharedPrefs(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean putValue(String key, Object value) {
        SharedPreferences.Editor edit = prefs.edit();
        if (value instanceof String) {
            // A null or empty string is not written at all, so any earlier value for the key
            // stays, and commit still runs.
            if (!TextUtils.isEmpty((CharSequence) value)) {
                edit.putString(key, (String) value);
            }
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else {
            // Any value that is not a String, Boolean, Float or Integer is cast to Long, so
            // callers must pass one of these five types.
            edit.putLong(key, (Long) value);
        }
        // commit() writes to disk on the calling thread and returns whether the write succeeded.
        return edit.commit();
    }

    public boolean put(String key, Object value) {
        return putValue(key, value);
    }

    public boolean putBoolean(String key, boolean value) {
        return putValue(key, value);
    }

    public boolean putInt(String key, int value) {
        return putValue(key, value);
    }

    public boolean putLong(String key, long value) {
        return putValue(key, value);
    }

    public void remove(String key) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        // The result of the synchronous commit is ignored, so callers cannot tell whether the
        // removal was saved.
        edit.commit();
    }

    public boolean getBoolean(String key, Boolean value) {
        return prefs.getBoolean(key, value);
    }

    public int getInt(String key, Integer value) {
        return prefs.getInt(key, value);
    }

    public int get(String key, int value) {
        return getInt(key, value);
    }

    public long getLong(String key, long value) {
        return prefs.getLong(key, value);
    }

    public String getString(String key, String value) {
        return prefs.getString(key, value);
    }
}
