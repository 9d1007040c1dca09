/*
 * Opens this app's details page in the system settings through PermissionFragment and runs an
 * optional callback when the user comes back. The lambda reads the callback field only on return,
 * so whichever callback is set at that moment is the one called.
 */
package permissionkit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permission.PermissionFragment;

/**
 * Opens this app's page in the system settings; the callback runs when the user comes back.
 */
public class SettingRequest {

    public interface Callback {
        void onReturn();
    }

    private final Activity activity;
    private Callback callback;

    SettingRequest(Activity activity) {
        this.activity = activity;
    }

    public SettingRequest setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        // The package URI built from this app's package name points the settings screen at this
        // app's own page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        PermissionFragment.openSettings(activity, intent, () -> {
            if (callback != null) {
                callback.onReturn();
            }
        });
    }
}
