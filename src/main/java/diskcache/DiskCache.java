package diskcache;

import java.io.File;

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

    private final File dir;

    public DiskCache(File dir) {
        this.dir = dir;
    }

    /** The entry stored for the key, or null. */
    public CacheEntry get(String key, String mimeType, String encoding) {
        File file = new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
        return file.isFile() ? new CacheEntry(file, mimeType, encoding) : null;
    }
}
