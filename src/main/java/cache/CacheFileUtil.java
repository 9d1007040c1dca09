/*
 * Manages the files of offline page packages, keeping each module under files/hybrid/<module>.
 * writeStreamToFile saves a downloaded package, and untar unpacks it and turns a failed unpack
 * into an IOException.
 */
package cache;

import com.syronix.router.UntarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import application.InitApplication;

/**
 * Files of the offline packages: each module unpacks under its own directory.
 */
public class CacheFileUtil {

    /** The outcome of unpacking one package. */
    public static class UnpackResult {
        public boolean success;
        public int state;
        public long elapsedTime;
        public String message;
    }

    public static File getModuleDir(String moduleName) {
        // Missing directories are created on each call.
        File dir = new File(new File(InitApplication.getApplication().getFilesDir(), "hybrid"), moduleName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void writeStreamToFile(File file, InputStream in) throws IOException {
        // Both the given stream and the file stream are closed, even on failure; the file is
        // overwritten.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static UnpackResult untar(File tarFile, File outDir) throws IOException {
        UnpackResult result = UntarUtil.unTarWithCallback(tarFile, outDir, null);
        // Callers only get a result when unpacking succeeded; the failure message becomes the
        // exception text.
        if (!result.success) {
            throw new IOException(result.message);
        }
        return result;
    }
}
