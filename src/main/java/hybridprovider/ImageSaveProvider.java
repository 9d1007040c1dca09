package hybridprovider;

import android.app.Activity;
import android.content.Context;

/** Saves a page's image or file on the device. */
public interface ImageSaveProvider {
    void saveImage(Activity activity, String uri, SaveCallback callback);

    void downloadFile(Context context, int category, String uri, String fileName, String mimeType,
                      SaveCallback callback);
}
