package startupconfig;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

import support.ProcessHelper;

/**
 * Process setup that follows the network setup. A WebView can't share its data folder between
 * processes, so every process other than the main one gets its own.
 */
public final class StartupConfigurer {

    private StartupConfigurer() {
    }

    public static void configure(Application application) {
        String processName = ProcessHelper.getProcessName(application);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && processName != null
                && !application.getPackageName().equals(processName)) {
            try {
                WebView.setDataDirectorySuffix(processName.replace(':', '_'));
            } catch (IllegalStateException e) {
                // A WebView already started in this process keeps the folder it has.
                e.printStackTrace();
            }
        }
    }
}
