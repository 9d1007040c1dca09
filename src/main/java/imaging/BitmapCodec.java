/*
 * Converts images between bitmaps, files, Base64 text and drawables, and picks downsampling rates
 * so large images decode within a size limit. The Uri and file decoders share sampleSize. A
 * bounds-only pass reads the dimensions, sampleSize turns them into a power-of-two inSampleSize,
 * and a second pass decodes the pixels.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片的 Base64 编码、采样解码、保存和尺寸换算
 */
public class BitmapCodec {

    /** 位图按 PNG 压缩后的 Base64（不换行），位图为空时返回 null */
    public static String encode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; NO_WRAP keeps the text on one
        // line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String toBase64(Bitmap bitmap) {
        return encode(bitmap);
    }

    public static String toBitmapBase64(Bitmap bitmap) {
        return encode(bitmap);
    }

    public static String encodeToBase64(Bitmap bitmap) {
        return encode(bitmap);
    }

    /** 文件原始字节的 Base64，读取失败返回 null */
    public static String toBase64(File file) {
        // A missing path or a directory gives null before any read.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    /** 按不超过 maxWidth x maxHeight 的采样率解码 uri 指向的图片 */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is opened twice because the bounds pass consumes the first one.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // Both an unreadable uri and a denied permission end here as null.
            return null;
        }
    }

    /** 长边不超过 maxSize 的采样解码 */
    public static Bitmap decodeSampledBitmap(File file, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This method makes no file check, so a bad path leaves outWidth and outHeight at -1;
        // sampleSize then keeps 1 and the second decode returns null.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxSize, maxSize);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** 图片文件的宽高，不解码像素 */
    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded gives -1 for both values, since BitmapFactory reports a
        // failed bounds read that way.
        return new Point(options.outWidth, options.outHeight);
    }

    /** 等比缩放到 maxWidth x maxHeight 以内后，side 这一边的长度 */
    public static int scaleToFit(int maxWidth, int maxHeight, int side, int otherSide) {
        if (side <= 0 || otherSide <= 0) {
            return 0;
        }
        // side is measured against maxWidth and otherSide against maxHeight. For example, max 200
        // x 100 with sides 400 and 100 gives min(0.5, 1.0) = 0.5, so 200.
        float scale = Math.min(maxWidth / (float) side, maxHeight / (float) otherSide);
        return Math.round(side * scale);
    }

    public static boolean saveToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If mkdirs fails, the stream fails to open and the catch returns false.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and clamping to 1 keeps createBitmap from
        // rejecting the size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        if (width <= 0 || height <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            return sample;
        }
        // The rate doubles while halving once more would still reach a limit. For 4000 x 3000 into
        // 1000 x 1000, 2000 ≥ 1000 gives 2, 1000 ≥ 1000 gives 4, and 500 and 375 stop the loop at
        // 4.
        while (width / (sample * 2) >= maxWidth || height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        // This step makes the integer quotient fit: 3000 x 2000 into 1000 x 1000 leaves the loop
        // at 2, 1500 > 1000 raises it to 4, and 750 x 500 is decoded.
        if (width / sample > maxWidth || height / sample > maxHeight) {
            sample *= 2;
        }
        return sample;
    }
}
