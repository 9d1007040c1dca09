/*
 * Handles image saving and downloads for web pages. saveImage checks that a local file is a
 * decodable image, copies it into DCIM/Camera under a millisecond-timestamp name, inserts it into
 * MediaStore and asks the media scanner to index the copy. downloadFile queues a download on a
 * background executor and reports on the main thread whether a download id came back.
 */
package cc.prinoza.starcrowd.hybrid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cc.prinoza.starcrowd.common.utils.DownloadUtil;

import util.FileUtils;

import executor.ChangeListener;

import hybridprovider.ImageSaveProvider;
import hybridprovider.SaveCallback;

import util.thread.ThreadUtils;

import java.io.File;
import java.io.IOException;

public class ImageSaver implements ImageSaveProvider {
    @Override
    public void saveImage(Activity activity, String uri, final SaveCallback iImageSaverCallback) {
        Uri myUri = Uri.parse(uri);
        File imageFilePath = new File(myUri.getPath());
        // Fails early through onResult(false) when the path does not exist, is not a regular file,
        // or cannot be decoded as an image.
        if (!imageFilePath.exists() || !isImageFile(imageFilePath)) {
            if (iImageSaverCallback != null) {
                iImageSaverCallback.onResult(false);
            }
            return;
        }
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // The same millisecond timestamp is used as the copy's file name and as the MediaStore
        // title.
        String persistDate = System.currentTimeMillis() + "";
        try {
            // The copy always gets a .jpg name, whatever the format of the source.
            File newFile = new File(path, persistDate + ".jpg");
            FileUtils.copyFile(imageFilePath, newFile);
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), imageFilePath.getAbsolutePath(), persistDate, null);
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(newFile.getPath()))));
            if (iImageSaverCallback != null) {
                iImageSaverCallback.onResult(true);
            }

        } catch (IOException e) {
            if (iImageSaverCallback != null) {
                iImageSaverCallback.onResult(false);
            }
            e.printStackTrace();
        }
    }

    /**
     * Decodes bounds only, so no pixel memory is used; a file that cannot be decoded leaves
     * outWidth and outHeight at -1 and fails the check.
     */
    private static boolean isImageFile(File file) {
        if (!file.isFile()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth > 0 && options.outHeight > 0;
    }

    @Override
    public void downloadFile(final Context context, final int category,
                             final String uri, final String fileName, final String mimeType,
                             final SaveCallback iImageSaverCallback) {
        // The download is queued off the main thread and the callback runs back on the main
        // thread. A null callback means nothing is reported, and a download id of -1 counts as
        // failure.
        ChangeListener.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final long downloadId = DownloadUtil.enqueueDownload(context, category, uri, fileName, mimeType);
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (iImageSaverCallback == null) {
                            return;
                        }
                        iImageSaverCallback.onResult(downloadId != -1);
                    }
                });
            }
        });
    }
}
