/*
 * Lazily created singleton over the private "start_up" shared-preferences file. The holder class
 * delays construction until getInstance is first called, so the application context must be
 * available by then.
 */
package cc.prinoza.starcrowd.common;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.network.AppHelper;

public class StartUpPreferences {

    // singleton
    public static class SingletonHolder {
        public static final StartUpPreferences instance = new StartUpPreferences();
    }

    public static StartUpPreferences getInstance() {
        return SingletonHolder.instance;
    }


    private final SharedPreferences preferences;

    private StartUpPreferences() {
        preferences = AppHelper.getApplication().getSharedPreferences("start_up", Context.MODE_PRIVATE);
    }


    public String getString(String key, @Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString2(String key, @Nullable String value) {
        // apply() writes asynchronously and reports nothing back. A null value removes the key.
        preferences.edit().putString(key, value).apply();
    }
}
