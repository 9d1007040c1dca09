/*
 * Turns an image Uri into a temporary JPEG file. The image is decoded within a maximum size and
 * can be rotated by the EXIF orientation read from a file path. It is then compressed toward a
 * size limit and written to the TMP directory.
 */
package cc.prinoza.starcrowd.common.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.baidu.homework.common.utils.DirectoryManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoProcessor {

    /**
     * Quality drops by 5 per pass until the output fits targetSize in whole KB or quality reaches
     * 0, and at 0 the loop stops even if the output is still too large. Integer division means
     * 205,000 bytes counts as 200 KB, which meets a target of 200. For example, quality 83 tries
     * 78, 73, ..., 3, then 0 through Math.max.
     */
    @NonNull
    private static ByteArrayOutputStream compressToSize(int quality, int targetSize, Bitmap bmp) {
        int options = quality;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int length = baos.toByteArray().length;

        // 逐步降低质量，直到大小（KB）不超过目标值
        while (options > 0 && length / 1024 > targetSize) {
            // Clearing the stream keeps only the current pass's JPEG.
            baos.reset();
            options = Math.max(0, options - 5);
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            length = baos.toByteArray().length;
        }
        return baos;
    }


    /**
     * Returns the same bitmap when there is no rotation; otherwise it returns a new filtered
     * bitmap, and the input is not recycled here.
     */
    public static Bitmap rotateByExif(Bitmap bmp, String path){
        int degre = readExifRotation(path);
        if (degre != 0) {
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            Matrix m = new Matrix();
            m.setRotate(degre);
            Bitmap modifiedBitmap = Bitmap.createBitmap(bmp, 0, 0, w, h, m, true);
            return modifiedBitmap;
        }
        return bmp;
    }

    /**
     * Only the three rotation tags map to degrees. Every other orientation value, and any
     * IOException, yields 0.
     */
    public static int readExifRotation(String path) {
        int degre = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int i = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (i) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                    break;
                case ExifInterface.ORIENTATION_NORMAL:

                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degre = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degre = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degre = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degre;
    }

    /**
     * Returns null when imageUri is null or decoding gives no bitmap. path is used only for EXIF,
     * since the pixels come from the Uri.
     */
    public static File saveRotatedImage(Context context, Uri imageUri, String path, int maxWidth, int maxHeight, int quality, int maxFileSize) {
        if (imageUri == null) {
            return null;
        }
        Bitmap bitmapFromUri = imaging.BitmapCodec.decodeUri(context, imageUri, maxWidth, maxHeight);
        // 按图片文件的EXIF方向旋转
        if(path != null && bitmapFromUri != null){
            bitmapFromUri = rotateByExif(bitmapFromUri, path);
        }

        if(bitmapFromUri == null){
            return null;
        }
        // Names the file tmp-<current millis>.jpg.
        String fileName = "tmp-" + System.currentTimeMillis();
        File dest = new File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.TMP),
                fileName + ".jpg");
        ByteArrayOutputStream outputStream = compressToSize(quality, maxFileSize, bitmapFromUri);
        // Write and close errors are only printed, so dest is returned whether or not the write
        // completed.
        try {
            FileOutputStream outStream = new FileOutputStream(dest);
            try {
                outStream.write(outputStream.toByteArray());
                outStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return dest;
    }

    /**
     * Passing a null path skips the EXIF rotation step.
     */
    public static File saveImage(Context context, Uri imageUri, int maxWidth, int maxHeight, int quality, int maxFileSize) {
        return saveRotatedImage(context, imageUri, null, maxWidth, maxHeight, quality, maxFileSize);
    }
}
