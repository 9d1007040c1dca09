// Stand-in for AppsFlyer's AppsFlyerLib (no attribution traffic may leave this machine). start()
// answers on the main looper as the attribution server would for an organic install: the launch is
// accepted, the conversion data says "Organic" (first launch or not, kept in the app's preferences)
// and no deferred deep link is found. Events are written to the log.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String devKey;
    private volatile AppsFlyerConversionListener conversionListener;
    private volatile DeepLinkListener deepLinkListener;
    private volatile String customerUserId;
    private volatile int minTimeBetweenSessions;
    private volatile boolean started;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    public void setCustomerUserId(String id) {
        this.customerUserId = id;
    }

    /**
     * Kept but never used here; AppsFlyer does not count a new session when start() comes sooner
     * than this many seconds after the last one.
     */
    public void setMinTimeBetweenSessions(int seconds) {
        this.minTimeBetweenSessions = seconds;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        if (devKey != null) this.devKey = devKey;
        boolean firstStart = !started;
        started = true;
        main.post(() -> {
            if (this.devKey == null || this.devKey.isEmpty()) {
                if (listener != null) listener.onError(41, "No dev key");
                return;
            }
            if (listener != null) listener.onSuccess();
            if (!firstStart) return;
            SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
            boolean firstLaunch = !prefs.getBoolean("launched", false);
            prefs.edit().putBoolean("launched", true).apply();
            AppsFlyerConversionListener conversion = conversionListener;
            if (conversion != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("af_status", "Organic");
                data.put("is_first_launch", String.valueOf(firstLaunch));
                conversion.onConversionDataSuccess(data);
            }
            DeepLinkListener deepLinks = deepLinkListener;
            if (deepLinks != null) {
                deepLinks.onDeepLinking(new DeepLinkResult(DeepLinkResult.Status.NOT_FOUND, null, null));
            }
        });
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        Log.d(TAG, "event " + eventName + " user=" + customerUserId + " " + values);
    }
}
