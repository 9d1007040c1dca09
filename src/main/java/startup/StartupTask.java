package startup;

import android.app.ActivityThread;

/**
 * Run by the first screen: makes sure the framework's startup has run in this process, also
 * where the application's initializers did not get to it.
 */
public class StartupTask {

    public static void execute() {
        if (!AppStartup.isInitialized()) {
            AppStartup.init(ActivityThread.currentApplication());
        }
    }
}
