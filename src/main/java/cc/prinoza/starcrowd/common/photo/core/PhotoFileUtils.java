package cc.prinoza.starcrowd.common.photo.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

import app.network.AppHelper;
import cc.prinoza.starcrowd.common.camera.PhotoId;
import com.baidu.homework.common.utils.DirectoryManager;

/**
 * Where photos of each PhotoId live on disk, and the file path behind a picked Uri.
 */
public final class PhotoFileUtils {

    private PhotoFileUtils() {
    }

    /**
     * The one capture file of that id; each capture overwrites the last, so callers read it right
     * after it is written.
     */
    public static File getCapturePhotoFile(PhotoId photoId) {
        return new File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.IMAGE),
                "capture_" + photoId.name().toLowerCase(Locale.US) + ".jpg");
    }

    /**
     * A named photo of that id, kept in the image directory under the id as a prefix.
     */
    public static File getPhotoFile(PhotoId photoId, String fileName) {
        return new File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.IMAGE),
                photoId.name().toLowerCase(Locale.US) + "_" + fileName);
    }

    /**
     * The file path of a file: Uri, or the media store's data column of a content: Uri; null when
     * the Uri names no readable file path.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        Context context = AppHelper.getApplication();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            // A provider without a data column or without read access gives no path.
        }
        return null;
    }
}
