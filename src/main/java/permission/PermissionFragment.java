/*
 * An invisible fragment that carries out one runtime permission request or one trip to a settings
 * screen. PermissionUtil and callers add it through request or openSettings, which store the
 * callbacks in fields. onCreate then starts whichever job was set. When the answer arrives, the
 * fragment removes itself before calling back. The fragment is retained across configuration
 * changes. A copy rebuilt without its fields after process death removes itself without calling
 * anything.
 */
package permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A view-less fragment added to an activity for one permission request or one trip to the
 * settings page; it hands the result to its callbacks and removes itself.
 */
public class PermissionFragment extends Fragment {
    /**
     * The code of the fragment's own requests. The result handlers do not check it.
     */
    private static final int REQUEST_CODE = 0x5e7;

    private String[] permissions;
    private Function1<? super List<String>, Unit> onGranted;
    private Function1<? super List<String>, Unit> onDenied;
    private Intent settingsIntent;
    private Runnable onReturn;

    /**
     * Package-private, for PermissionUtil. commitAllowingStateLoss lets the fragment be added even
     * after the activity has saved its state.
     */
    static void request(Activity activity, String[] permissions, Function1<? super List<String>, Unit> onGranted,
                        Function1<? super List<String>, Unit> onDenied) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.onGranted = onGranted;
        fragment.onDenied = onDenied;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static void openSettings(Activity activity, Intent intent, Runnable onReturn) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.settingsIntent = intent;
        fragment.onReturn = onReturn;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across a configuration change, so the callbacks still get the answer after a rotation.
        setRetainInstance(true);
        // Only one job runs. If both were set, the permission request would win.
        if (permissions == null && settingsIntent == null) {
            // Re-created after a process restart: the callbacks are gone.
            finish();
        } else if (permissions != null) {
            requestPermissions(permissions, REQUEST_CODE);
        } else {
            startActivityForResult(settingsIntent, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Each name is sorted by its matching result. The two arrays are assumed to have equal
        // length.
        for (int i = 0; i < names.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
        }
        // Removed before the callbacks run, so a callback that starts another request gets a new
        // fragment.
        finish();
        // Counts as granted only when at least one result came back and none was refused. An
        // interrupted request returns empty arrays and goes to onDenied.
        if (denied.isEmpty() && names.length > 0) {
            onGranted.invoke(granted);
        } else {
            // denied is empty here only when no results came back. In that case granted is empty
            // too, so onDenied receives an empty list.
            onDenied.invoke(denied.isEmpty() ? granted : denied);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any result code. The settings screen gives no answer, so callers check the
        // permissions again in onReturn.
        finish();
        if (onReturn != null) {
            onReturn.run();
        }
    }

    private void finish() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
