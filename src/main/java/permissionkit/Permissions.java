/*
 * Starts the fluent chain that ends in a SettingRequest: with() keeps the activity, runtime()
 * returns an inner Runtime that reads that activity, and setting() hands it on to the request.
 */
package permissionkit;

import android.app.Activity;

/**
 * Entry of the fluent permission calls: Permissions.with(activity).runtime().setting().
 */
public final class Permissions {
    private final Activity activity;

    private Permissions(Activity activity) {
        this.activity = activity;
    }

    public static Permissions with(Activity activity) {
        return new Permissions(activity);
    }

    public Runtime runtime() {
        return new Runtime();
    }

    /** Runtime-permission requests of the activity. */
    public final class Runtime {
        public SettingRequest setting() {
            return new SettingRequest(activity);
        }
    }
}
