package bi;

import android.text.TextUtils;
import android.util.Log;

/**
 * The statistics entry of the maker's SDK. The app has no statistics server of its own, so each
 * event is written to the log as {@code event key=value ...}.
 */
public class a_2 {

    private static final String TAG = "Statistics";

    public static final a_2 p = new a_2();

    /** Sends one event; params are key/value pairs, an odd last key gets an empty value. */
    public void z(String event, String... params) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        StringBuilder line = new StringBuilder(event);
        if (params != null) {
            for (int i = 0; i < params.length; i += 2) {
                line.append(' ').append(params[i]).append('=').append(i + 1 < params.length ? params[i + 1] : "");
            }
        }
        Log.i(TAG, line.toString());
    }
}
