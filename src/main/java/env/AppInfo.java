package env;

import android.content.Context;

/**
 * The identifier this app is installed under (its package name).
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getIdentifier(Context context) {
        return context.getPackageName();
    }
}
