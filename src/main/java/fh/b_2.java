package fh;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * Reads the images a page names for its title-bar buttons: a file path or file address, or an
 * inline {@code data:image/...;base64,} address.
 */
public class b_2 {

    private static final String FILE_SCHEME = "file://";

    /** The path to read the named image from; inline images are returned as they are. */
    public static String b(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        String value = name.trim();
        if (value.startsWith(FILE_SCHEME)) {
            return value.substring(FILE_SCHEME.length());
        }
        return value;
    }

    /** Decodes the image at the path or inline address; null when there is none. */
    public static Bitmap a(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            if (path.startsWith("data:")) {
                int comma = path.indexOf(',');
                if (comma < 0) {
                    return null;
                }
                byte[] bytes = Base64.decode(path.substring(comma + 1), Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            return BitmapFactory.decodeFile(path);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
