/*
 * Receives the hybrid layer's permission requests and acts on none of them, so no permission
 * dialog or result comes from here.
 */
package cc.prinoza.starcrowd.hybrid;

import android.app.Activity;

import hybridprovider.PermissionProvider;

public class NoopPermissionHandler implements PermissionProvider {
    @Override
    public void requestPermissions(Activity activity, String[] permissions, int requestCode, int permissionCode) {

    }
}
