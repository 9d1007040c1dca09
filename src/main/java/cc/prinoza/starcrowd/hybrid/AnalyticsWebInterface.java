/*
 * toBundle turns each logEvent call from page script into a Bundle, which is logged on the shared
 * FirebaseAnalytics instance. An empty name drops the call, while empty or malformed params still
 * log the event.
 */
package cc.prinoza.starcrowd.hybrid;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Lets a web page log analytics events: {@code AnalyticsWebInterface.logEvent(name, paramsJson)}.
 * The params are a flat JSON object of text, numbers and booleans.
 */
public class AnalyticsWebInterface {

    private final FirebaseAnalytics analytics;

    public AnalyticsWebInterface(Context context) {
        // The application context keeps the bridge from holding the activity.
        analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    @JavascriptInterface
    public void logEvent(String name, String jsonParams) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        analytics.logEvent(name, toBundle(jsonParams));
    }

    private static Bundle toBundle(String jsonParams) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(jsonParams)) {
            return bundle;
        }
        try {
            JSONObject json = new JSONObject(jsonParams);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                // JSON whole numbers arrive as Integer or Long and become longs, and other numbers
                // become doubles: {"n":3,"p":1.5,"ok":true} gives long 3, double 1.5 and boolean
                // true. Nested objects, arrays and null are stored as their text.
                if (value instanceof Integer || value instanceof Long) {
                    bundle.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    bundle.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else {
                    bundle.putString(key, String.valueOf(value));
                }
            }
        } catch (JSONException ignored) {
        }
        return bundle;
    }
}
