package diskcache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import util.StringUtil;

/**
 * Resources kept on disk, one file a key.
 */
public class DiskCache {

    /** A stored resource. */
    public static class CacheEntry {
        public final File file;
        public final String mimeType;
        public final String encoding;

        public CacheEntry(File file, String mimeType, String encoding) {
            this.file = file;
            this.mimeType = mimeType;
            this.encoding = encoding;
        }
    }

    /** The directory, under the app's cache directory, of the web resources cache. */
    public static final String WEB_CACHE_DIR = "webcache";

    private final File dir;

    public DiskCache(File dir) {
        this.dir = dir;
    }

    /** The entry stored for the key, or null. */
    public CacheEntry get(String key, String mimeType, String encoding) {
        File file = fileFor(key);
        return file.isFile() ? new CacheEntry(file, mimeType, encoding) : null;
    }

    /** Stores the stream's bytes under the key; a partly written file is removed. */
    public void put(String key, InputStream in) throws IOException {
        dir.mkdirs();
        File file = fileFor(key);
        File temp = new File(dir, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            temp.delete();
            throw e;
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("cannot store " + key);
        }
    }

    private File fileFor(String key) {
        return new File(dir, StringUtil.toFileName(key) + "_" + key.length());
    }
}
