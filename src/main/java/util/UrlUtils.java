package util;

import android.net.Uri;

/**
 * Parts of a url.
 */
public class UrlUtils {

    /** The path of a url, "" when it has none. */
    public static String getPath(String url) {
        if (url == null) {
            return "";
        }
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path;
    }
}
