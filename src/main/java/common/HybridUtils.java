package common;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.baidu.homework.common.net.Net;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Helpers of the hybrid layer: reading JSON lists a page sends and handing the app's login
 * session to the web pages' cookies.
 */
public class HybridUtils {

    private static final Gson GSON = new Gson();

    /** The JSON array as a list of the given type; null if the text is empty or not such an array. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseList(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return (List<T>) GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Sets the cookies the app sends with its requests (the login session) for the page's address,
     * so the page's own requests carry the same session.
     */
    public static void syncSession(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> headers = Net.getStaticHeaders();
        String cookies = headers == null ? null : headers.get("Cookie");
        if (TextUtils.isEmpty(cookies)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String cookie : cookies.split(";")) {
            if (!TextUtils.isEmpty(cookie.trim())) {
                cookieManager.setCookie(url, cookie.trim());
            }
        }
        cookieManager.flush();
    }
}
