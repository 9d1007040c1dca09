/*
 * Holds the selected server environment and module-list router as mutable statics, and derives
 * request URLs and shared query parameters from them. Env and Router constants carry base URLs.
 * getHost2, getAppHost and getFullUrl take the scheme from a debug or library preference and
 * rewrite hosts. rewriteWwwHost swaps a leading www label for another host's first label.
 * initNetwork wires the request monitor and the network config once per process, and
 * getCommonParams gathers device, app and locale values.
 */
package cc.prinoza.starcrowd.base;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cc.prinoza.starcrowd.debug.DebugPreferences;
import cc.prinoza.starcrowd.utils.DeviceIdHelper;
import cc.prinoza.starcrowd.utils.LocalLanguageHelper;

import cc.prinoza.starcrowd.utils.CpuAbiUtils;

import com.dradenor.lib.LibPreference;

import app.network.NetworkHelper;

import app.auth.UserSession;

import preference.PreferenceStore;

import display.DensityUtils;

import requestmonitor.CronetClient;
import requestmonitor.CronetResponse;
import requestmonitor.RequestCallback;

import java.net.URI;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Config {

    public static Env currentEnv = Env.ONLINE;
    public static Router currentRouter = Router.ONLINE;

    public static final String[] hostPatterns = {"^.*$"};
    public static final String[] blankPatterns = {""};

    private static volatile boolean initialized;

    public static boolean enabled = true;

    public static String rewriteWwwHost(String targetUrl, String sourceUrl) {
        if (targetUrl != null) {
            URI uri = URI.create(targetUrl);
            uri.getScheme().concat("://");
            String host = uri.getHost();

            String requestSource = "";
            if (!TextUtils.isEmpty(sourceUrl)) {
                if (sourceUrl.startsWith("http://") || sourceUrl.startsWith("https://")) {
                    URI sourceUri = URI.create(sourceUrl);
                    String sourceHost = sourceUri.getHost();
                    requestSource = sourceHost != null && sourceHost.contains(".")
                            ? sourceHost.substring(0, sourceHost.indexOf('.')) : "";
                } else {
                    requestSource = sourceUrl.contains(".")
                            ? sourceUrl.substring(0, sourceUrl.indexOf('.')) : "";
                }
            }

            if (host.startsWith("www") && !TextUtils.isEmpty(requestSource)) {
                targetUrl = targetUrl.replaceFirst("www", requestSource);
            }
        }
        return targetUrl;
    }

    /**
     * Builds a new map on every call, so callers may add to it. Province, city and area are always
     * empty strings, and localLanguage is zh-Hant for Traditional Chinese instead of the helper's
     * language code.
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("feSkinName", "skin-gray");
        params.put("province", "");
        params.put("city", "");
        params.put("area", "");
        params.put("country", Locale.getDefault().getCountry());
        params.put("screensize", DensityUtils.getScreenSize(CustomApplication.getApplication()));
        params.put("physicssize", DensityUtils.getPhysicalSize(CustomApplication.getApplication()));

        params.put("screenscale", CustomApplication.getDisplayMetrics2().density + "");
        params.put("appId", "YOUR_APP_ID");
        params.put("vc", String.valueOf(CustomApplication.getVersionCode()));
        params.put("vcname", CustomApplication.getVersionName());
        params.put("androidVersion", Build.VERSION.RELEASE);
        params.put("hybrid", "1");
        params.put("appBit", CpuAbiUtils.Companion.is64Bit() ? "64" : "32");
        String adid = DeviceIdHelper.instance.getDeviceId(CustomApplication.getApplication());
        params.put("adid", adid);
        String paid = UserSession.getPaidId();
        params.put("paid", paid);

        LocalLanguageHelper localLanguageHelper = LocalLanguageHelper.instance;
        String languageCode = localLanguageHelper.isTraditionalChinese() ? "zh-Hant" : localLanguageHelper.getLanguageCode();
        params.put("localLanguage", languageCode);
        String countryCode2 = localLanguageHelper.getCountryCode2();
        params.put("localDistrict", countryCode2);
        String timeZoneId = localLanguageHelper.getTimeZoneId();
        params.put("localTimezone", timeZoneId);
        return params;
    }

    public static String getHost2() {
        if (new DebugPreferences(CustomApplication.application).getBoolean("use_https", true)) {
            if (currentEnv == Env.ONLINE) {
                return currentEnv.host.replace("http://www.host-a.example", "https://www.host-a.example");
            }
            return currentEnv.host.replace("http://", "https://");
        } else {
            return currentEnv.host;
        }
    }

    public static String getAppHost() {
        if (new DebugPreferences(CustomApplication.application).getBoolean("use_https", true)) {
            if (currentEnv == Env.ONLINE) {
                return "https://app.host-a.example";
            } else {
                String appHost = currentEnv.host.replace("http://", "https://");
                if (appHost.startsWith("https://www")) {
                    appHost = appHost.replaceFirst("https://www", "https://app");
                }
                return appHost;
            }
        } else {
            return currentEnv.host;
        }
    }

    /**
     * Anything starting with http is taken as absolute and returned unchanged. On ONLINE, a path
     * beginning plat or /plat goes to the fixed app host, with the scheme from LibPreference.HTTPS
     * and any leading slash dropped so only one slash follows the host. Every other path is
     * appended directly to getHost2(), so it needs its own leading slash.
     */
    public static String getFullUrl(String relativeUrl) {
        if (relativeUrl.startsWith("http")) {
            return relativeUrl;
        }

        if (currentEnv == Env.ONLINE && (relativeUrl.startsWith("plat") || relativeUrl.startsWith("/plat"))) {
            boolean https = PreferenceStore.getBoolean(LibPreference.HTTPS);
            return (https ? "https:" : "http:") + "//app.host-a.example/" + (relativeUrl.startsWith("/plat") ? relativeUrl.substring(1) : relativeUrl);
        }

        return getHost2() + relativeUrl;
    }

    /**
     * The volatile flag is set before the setup work, so later calls return at once. The callback
     * only logs failed requests, with the query and fragment cut from the URL.
     */
    public static void initNetwork() {
        if (initialized) {
            return;
        }

        initialized = true;

        CronetClient.getInstance().request(hostPatterns, blankPatterns, new RequestCallback() {
            @Override
            public void onResult(boolean available, CronetResponse response) {
                String url = stripQuery(response.getValue("url"));
                if (!available) {
                    Log.e("starcrowd", "Cronet request FailedRequest = " + url);
                    Log.e("starcrowd", "Cronet request detail = " + response);
                }
            }
        });
        NetworkHelper.setNetworkConfig(new DefaultNetworkConfig());
    }

    /**
     * Cuts the URL at whichever of ? or # comes first, so p/x?a#b gives p/x. If the cut leaves
     * nothing, as with ?a=1, the original string is kept, and null stays null.
     */
    public static String stripQuery(String url) {
        if (url != null) {
            int start = url.indexOf("?");
            int hashStart = url.indexOf("#");
            String path;

            if (start >= 0 && hashStart >= 0) {
                path = url.substring(0, Math.min(start, hashStart));
            } else if (start >= 0) {
                path = url.substring(0, start);
            } else if (hashStart >= 0) {
                path = url.substring(0, hashStart);
            } else {
                path = url;
            }

            if (!TextUtils.isEmpty(path)) {
                url = path;
            }
        }
        return url;
    }

    /**
     * Changing the environment leaves currentRouter as it is.
     */
    public static void setEnv(Env newEnv) {
        if (currentEnv != newEnv) {
            currentEnv = newEnv;
        }
    }

    public static Env getEnv() {
        return currentEnv;
    }

    public static Map<String, String> createEmptyParams() {
        return new HashMap<>();
    }

    public enum Env {
        ONLINE("https://www.host-a.example"),
        AI_FRIENDS("http://www-v160.host-b.example"),
        TEMP("http://www.host-a.example");

        public String host;

        Env(String host) {
            this.host = host;
        }

        @Override
        public String toString() {
            return this == currentEnv ? "[" + name() + "]" : name();
        }
    }

    public static Router getRouter() {
        return currentRouter;
    }

    public static void setRouter(Router newRouter) {
        Config.currentRouter = newRouter;
    }

    /**
     * These URLs are computed once, when the Router class is initialised. TEMP captures whatever
     * currentEnv holds at that moment, and later setEnv calls do not change it.
     */
    public enum Router {
        ONLINE(getRouterUrl(Env.ONLINE.host) + "/sanxia/module/list?appId=YOUR_APP_ID&osType=android"),
        AI_FRIENDS(getRouterUrl(Env.AI_FRIENDS.host) + "/sanxia/module/list?appId=YOUR_APP_ID&osType=android"),
        TEMP(getRouterUrl(Config.currentEnv.host) + "/sanxia/module/list?appId=YOUR_APP_ID&osType=android");

        public String url;

        /**
         * An empty URL falls back to the edit_router_value debug preference and then to a fixed
         * module-list URL. Reading that preference needs CustomApplication.application to be set.
         */
        Router(String url) {
            if (TextUtils.isEmpty(url)) {
                url = new DebugPreferences(CustomApplication.application).getString("edit_router_value", "");
            }

            this.url = TextUtils.isEmpty(url) ? "https://sanxia.host-c.example/sanxia/module/list?appId=YOUR_APP_ID&osType=android" : url;
        }

        @Override
        public String toString() {
            return this == currentRouter ? "[" + name() + "]" : name();
        }
    }

    /**
     * Rewrites an environment host's leading www to the first label of the fixed module host, by
     * way of rewriteWwwHost.
     */
    public static String getRouterUrl(String envValue) {
        String targetUrl = envValue;
        String sourceUrl = "https://sanxia.host-c.example";
        return rewriteWwwHost(targetUrl, sourceUrl);
    }
}
