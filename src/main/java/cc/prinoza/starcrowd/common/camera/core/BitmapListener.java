/*
 * Callback handing a finished Bitmap over, tagged with a view id.
 */
package cc.prinoza.starcrowd.common.camera.core;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapReady(int viewId, Bitmap bitmap);
}
