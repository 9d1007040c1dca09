package ug;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The page a hybrid screen shows, with the options its address carries.
 */
public class j_2 {

    /** Options read from the page address. */
    public static class Options {
        /** Closing the page keeps the user in the app: the main screen opens if nothing else is left. */
        public boolean stayApp;
    }

    private final Options options = new Options();

    public j_2(String url) {
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        if (uri != null && uri.isHierarchical()) {
            options.stayApp = uri.getBooleanQueryParameter("stayApp", false);
        }
    }

    public Options z() {
        return options;
    }
}
