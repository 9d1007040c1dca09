/*
 * Checks and requests Android runtime permissions. The check helpers accept a null context or
 * activity and return false. requestPermissions asks only for the permissions that are missing. It
 * answers at once when nothing is missing, or when there is no running activity to ask from.
 * Otherwise it hands the request to PermissionFragment and receives the result through callbacks.
 * openAppSettings and its two aliases open this app's page in the system settings.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import permissionkit.Action;

/**
 * Runtime permission checks and requests. A request asks only for what is not yet granted and
 * calls onGranted with the permissions when all are granted, onDenied with the refused ones
 * otherwise.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty list counts as granted, because the loop never fails.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same as hasPermission.
     */
    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    /**
     * Same as hasPermissions.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // False for a null activity.
        return activity != null && activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Context context, Function1<? super List<String>, Unit> onGranted,
                                          Function1<? super List<String>, Unit> onDenied, String... permissions) {
        // For example, asking for CAMERA and RECORD_AUDIO while CAMERA is already held leaves only
        // RECORD_AUDIO to request.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // onGranted always receives the full requested list, including permissions already
            // held before the call.
            onGranted.invoke(new ArrayList<>(Arrays.asList(permissions)));
        } else if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            // When there is no activity to ask from, or it is finishing, the missing permissions
            // count as refused without showing a dialog.
            onDenied.invoke(missing);
        } else {
            // Only the missing permissions are asked for. On success onGranted still gets the full
            // list. onDenied gets the refused ones from the fragment, or an empty list if the
            // request was interrupted.
            PermissionFragment.request((Activity) context, missing.toArray(new String[0]),
                    granted -> onGranted.invoke(new ArrayList<>(Arrays.asList(permissions))), onDenied);
        }
    }

    public static void request(Activity activity, Action<List<String>> onGranted, Action<List<String>> onDenied,
                               String[] permissions) {
        // Wraps each Action in a Kotlin function that returns Unit, as requestPermissions expects.
        requestPermissions(activity, list -> {
            onGranted.onAction(list);
            return Unit.INSTANCE;
        }, list -> {
            onDenied.onAction(list);
            return Unit.INSTANCE;
        }, permissions);
    }

    /** Opens this app's page in the system settings; requestCode is the result code to wait for (-1: none). */
    public static void openAppSettings(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // A negative requestCode opens the page without waiting for a result.
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Same as openAppSettings.
     */
    public static void openPermissionSettings(Activity activity, int requestCode) {
        openAppSettings(activity, requestCode);
    }

    /**
     * Opens the app's settings page only. No runtime permission dialog is shown.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        openAppSettings(activity, requestCode);
    }
}
