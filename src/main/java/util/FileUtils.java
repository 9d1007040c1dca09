/*
 * Thin wrappers over java.io for deleting, copying, writing and hashing, plus storage checks.
 * delete walks directories depth-first, so each folder is emptied before it is removed; copyFile
 * streams in 8 KB chunks and, unlike the writers, lets IOException through. deleteFile,
 * deleteDirectory, writeBytes, md5 and getFileBaseName only forward to other methods.
 */
package util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static file helpers: delete (recursively), copy, write, md5 and name parts. Writers create the
 * parent directory and report failure by their result instead of throwing.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes a file or a whole directory; false if something is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            // A file that does not exist counts as deleted, so repeating the call keeps returning
            // true.
            return true;
        }
        // listFiles gives null on an I/O error; then only the parent's own delete is tried, which
        // fails while the folder still holds entries.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                // Child results are not checked; the parent's final delete fails if anything
                // inside remains, and that is what is reported.
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        // A null or empty path gives false, while the File overload gives true for null.
        return path != null && !path.isEmpty() && delete(new File(path));
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean deleteDirectory(File dir) {
        return delete(dir);
    }

    public static void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; if it fails, opening the output stream throws.
            parent.mkdirs();
        }
        // src is opened first, so a missing source throws before dst is created or truncated.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static boolean writeFile(String path, byte[] data) {
        if (path == null || data == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeFile(String path, String text, String charset) {
        // An unknown charset name makes Charset.forName throw an unchecked exception out of this
        // method.
        return text != null && writeFile(path, text.getBytes(Charset.forName(charset)));
    }

    public static boolean writeBytes(String path, byte[] data) {
        return writeFile(path, data);
    }

    /** Free bytes on the volume of dir; 0 if it can't be read. */
    public static long getAvailableBytes(File dir) {
        try {
            // A path StatFs can't read, or a null dir, throws a RuntimeException that is turned
            // into 0 here.
            return new StatFs(dir.getPath()).getAvailableBytes();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean isStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Lower-case hex md5 of the file's bytes, or "" if it can't be read. */
    public static String getMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each of the 16 digest bytes becomes two hex digits, so the result has 32
                // characters; a byte of -1 prints as "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException | RuntimeException e) {
            return "";
        }
    }

    public static String md5(File file) {
        return getMd5(file);
    }

    /** "a.b.jpg" gives "a.b"; a name without a dot is returned whole. */
    public static String getFileNameNoExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with its only dot, such as ".nomedia", whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getFileBaseName(File file) {
        return getFileNameNoExtension(file);
    }
}
