package cc.prinoza.starcrowd.activity.web;

import android.net.Uri;
import android.text.TextUtils;

import cc.prinoza.starcrowd.base.Config;

import com.syronix.router.RouterManager;

import java.util.Map;

import ug.k_2;

/**
 * Builds the addresses the app's web pages load: app page routes ({@code zyb://module/page/...})
 * become web addresses through the router, and web addresses get the app's common parameters
 * (language, screen, app and device ids) that they do not carry yet.
 */
public class HybridUrlLoader implements k_2 {

    @Override
    public String a(String url) {
        if (url != null && url.startsWith("zyb://")) {
            url = Config.getFullUrl(RouterManager.instance().queryRouteBy(url));
        }
        return buildUrl(url);
    }

    /** Web addresses get the common parameters; other addresses (app routes, files) stay as they are. */
    public static String buildUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        return checkAppendCommonParam(url);
    }

    /** Appends each common parameter the address does not carry yet. */
    public static String checkAppendCommonParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon();
        boolean changed = false;
        for (Map.Entry<String, String> param : Config.getCommonParams().entrySet()) {
            if (uri.getQueryParameter(param.getKey()) == null) {
                builder.appendQueryParameter(param.getKey(), param.getValue() == null ? "" : param.getValue());
                changed = true;
            }
        }
        return changed ? builder.build().toString() : url;
    }
}
