package hybridprovider;

import android.app.Activity;

/** Asks the user for permissions a page needs. */
public interface PermissionProvider {
    void requestPermissions(Activity activity, String[] permissions, int requestCode, int permissionCode);
}
