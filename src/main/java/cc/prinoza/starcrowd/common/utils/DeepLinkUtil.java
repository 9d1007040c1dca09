/*
 * Turns a URL string into an Intent for one of the app's screens, the system browser or nothing,
 * and can then launch it. createIntentFromUrl picks a branch from the scheme and from URL patterns
 * that are tested in a fixed order, then attaches the needLogin query value as the
 * "INPUT_NEED_LOGIN" extra. openUrl builds the intent through createIntent, checks that something
 * can handle it, and shows the login screen instead when that extra is 1 and there is no session.
 */
package cc.prinoza.starcrowd.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth.UserSession;
import cc.prinoza.starcrowd.base.SoulTalkTransparentActivity;
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity;
import cc.prinoza.starcrowd.ui.SoulTalkMainActivity;
import cc.prinoza.starcrowd.ui.homechat.SoulTalkHomeChatPageActivity;
import cc.prinoza.starcrowd.ui.user.SoulTalkUserLoginActivity;

import util.StringUtil;

public class DeepLinkUtil {

    @Nullable
    public static Intent createIntent(Context context, String url) {
        // The share data argument is always empty on this path.
        return createIntentFromUrl(context, url, "");
    }

    @Nullable
    public static Intent createIntentFromUrl(Context context, String url,
                                             String shareDataJson) {
        // A null context or a null or empty URL gives null, so callers must handle a null result.
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uri == null) {
            return null;
        }

        Intent intent = null;
        String scheme = uri.getScheme();
        if (TextUtils.equals(scheme, "app") && !isChatUrl(url)) {
            String host = uri.getHost();
            String path = uri.getPath();
            // Only host "melvaza" with path "/home" yields an intent here; any other app-scheme
            // URL leaves intent null, even one containing "clearback=1", because the later
            // branches are not reached.
            if (TextUtils.equals("melvaza", host)) {
                switch (path) {
                    case "/home":
                        intent = new Intent(context, SoulTalkMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        break;
                }
            }
        }else if(isChatUrl(url)){
            intent = SoulTalkHomeChatPageActivity.FACTORY.parseChatIntent(context,url);
        }else if (isClearBackUrl(url)) {
            intent = SoulTalkTransparentActivity.Companion.createIntent(context, url);
        } else if (isWebScheme(scheme)) {
            // A true result hands the URL to whatever app handles ACTION_VIEW; otherwise it opens
            // in the in-app web screen.
            if (isSystemWebUrl(uri)) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
            } else {
                intent = SoulTalkHyWebActivity.createIntent(context, url);
            }
        }

        if (intent != null) {
            // Example: "...?needLogin=1" stores 1, while "needLogin=yes" or a missing key stores
            // 0.
            intent.putExtra("INPUT_NEED_LOGIN",
                    getIntParam(uri, "needLogin", 0));
        }

        return intent;
    }

    public static boolean isChatUrl(String url) {
        return url.startsWith("zyb://fe-melvaza-base/page/chat/index") || url.startsWith("zyb://fe-melvaza-base/page/chatNew/index") || url.startsWith("app://chatplayai?page=chatDetail");
    }

    /**
     * Returns true only when the scheme is exactly "app" and the host is exactly "chatplayai",
     * whatever the path or query.
     */
    public static boolean isChatPlayAiUrl(@NonNull String url) {
        boolean isHitBackUrl = false;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            String targetScheme = uri.getScheme();
            String targetHost = uri.getHost();

            if (!StringUtil.isEmpty(targetScheme) && !StringUtil.isEmpty(targetHost) && "app".equals(targetScheme)
                    && "chatplayai".equals(targetHost)) {
                isHitBackUrl = true;
            }
        }
        return isHitBackUrl;
    }

    private static boolean isSystemWebUrl(Uri uri) {
        String systemWebValue = getStringParam(uri, "systemWeb", "");
        return "true".equals(systemWebValue) || "1".equals(systemWebValue) || uri.toString().startsWith("https://t.me");
    }

    public static int getIntParam(Uri uri, String key, int defaultValue) {
        int value = defaultValue;

        if (uri != null) {
            String param = uri.getQueryParameter(key);
            // A value that is empty or has any non-digit character, such as "-1" or "1.0", leaves
            // the default in place.
            if (!TextUtils.isEmpty(param) && TextUtils.isDigitsOnly(param)) {
                value = Integer.parseInt(param);
            }
        }

        return value;
    }


    public static boolean isClearBackUrl(String url) {
        // This is a plain substring test, so "clearback=12" anywhere in the URL also matches.
        return url.contains("clearback=1");
    }

    private static boolean isWebScheme(String scheme) {
        boolean isWeb = TextUtils.equals(scheme, "http")
                || TextUtils.equals(scheme, "https")
                || TextUtils.equals(scheme, "zyb");
        return isWeb;
    }

    public static void runSafely(Activity context, Runnable runnable) {
        // The runnable runs directly on the calling thread, and a null runnable is ignored.
        if (runnable != null) {
            runnable.run();
        }
    }

    public static String getStringParam(Uri uri, String key, String defaultValue) {
        String value = defaultValue;

        if (uri != null) {
            String param = uri.getQueryParameter(key);
            // Unlike getIntParam, a key that is present but empty ("key=") returns the empty
            // string, not the default.
            if (param != null) {
                value = param;
            }
        }

        return value;
    }

    public static boolean openUrl(Activity activity, String url) {
        Intent intent = DeepLinkUtil.createIntent(activity,url);
        if (intent != null && intent.resolveActivity(activity.getPackageManager()) != null) {
            boolean needLogin = intent.getIntExtra("INPUT_NEED_LOGIN", 0) == 1;
            // When login is needed and there is no session, only the login screen starts and the
            // requested intent is dropped, yet the method still reports true.
            if(needLogin && !UserSession.hasSession()) {
             Intent loginIntent = SoulTalkUserLoginActivity.Companion.createIntent(activity,"0","-2");
             activity.startActivity(loginIntent);
             return true;
            }
            activity.startActivity(intent);
            return true;
        } else if (intent != null && intent.getData() != null && intent.getData().toString()
                .startsWith("http")) {
            try {
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
