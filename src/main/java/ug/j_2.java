package ug;

import android.net.Uri;
import android.text.TextUtils;

import com.syronix.page.model.UriQueryParser;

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
        if (!TextUtils.isEmpty(url)) {
            options.stayApp = UriQueryParser.getBooleanQueryParam(Uri.parse(url), "stayApp");
        }
    }

    public Options z() {
        return options;
    }
}
