package hybridprovider;

import android.app.Activity;

import com.syronix.export.FetchImgToAppModel;

/** Picks or takes a picture for a page and uploads it. */
public interface FetchImageProvider {
    void uploadImage(Activity activity, FetchImgToAppModel model, FetchImageCallback callback);

    void openCamera(Activity activity, int requestCode, int resultCode, FetchImgToAppModel model,
                    FetchImageCallback callback);
}
