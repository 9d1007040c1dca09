/*
 * Keeps one process-wide application context, fixed by the first init call, and serves it to the
 * device helpers with a telephony service lookup and a phone-state permission check.
 */
package device;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Holds the application context and provides access to the telephony manager and the
 * phone-state permission check used across the device-related helpers.
 *
 */
public class DeviceContext {

    private volatile static Context appContext;

    /**
    * 初始化Context上下文
    **/
    public static void init(@NonNull Context context) {
        // The first call wins and later contexts are ignored; storing the application context
        // keeps the static field from holding an Activity.
        if (appContext == null) {
            if (context instanceof Application) {
                appContext = context;
            } else {
                appContext = context.getApplicationContext();
            }
        }
    }


    static Context getContext() {
        return appContext;
    }

    /**
     * Needs init to have run first, since appContext is otherwise still null.
     */
    static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    static boolean hasPhonePermission() {
        // True for any result other than PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_DENIED;
    }
}
