package startup;

import android.content.Context;

/**
 * Marks the framework's startup as done for this process and keeps the application context.
 */
public class AppStartup {

    private static volatile Context context;

    public static boolean isInitialized() {
        return context != null;
    }

    public static synchronized void init(Context appContext) {
        if (context == null) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        }
    }

    public static Context getContext() {
        return context;
    }
}
