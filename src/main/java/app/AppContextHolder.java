package app;

import android.content.Context;

import app.network.AppHelper;

/**
 * The application context and debug flag for framework code that has no context of its own. Both
 * come from what AppHelper was given at start: null and false before that.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppHelper.getApplication();
    }

    public static boolean isDebug() {
        return AppHelper.isTestEnv();
    }
}
