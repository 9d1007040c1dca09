// Stand-in for Unity Ads' MetaData (Unity Ads isn't served): key/value settings that commit() keeps
// in the app's preferences.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    private final Context context;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetaData(Context context) {
        this.context = context;
    }

    public synchronized boolean set(String key, Object value) {
        if (key == null || key.isEmpty()) return false;
        values.put(key, value);
        return true;
    }

    public synchronized void commit() {
        if (context == null) return;
        SharedPreferences.Editor editor = context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            editor.putString(e.getKey(), String.valueOf(e.getValue()));
        }
        editor.apply();
    }
}
