/*
 * Gives each kind of app directory a fixed folder under one of two roots, cache or files, and
 * creates the folder when it is asked for. preInit sets the internal roots only if none are set
 * yet, so getDirectory works early. init then picks external app storage when it is mounted and
 * usable, else internal storage, and replaces both roots together. Listeners registered with
 * addSdcardStatusListener hear only when a later init switches between internal and external
 * storage. The roots are volatile statics shared by all callers, and getDirectory reads them
 * without locking.
 */
package com.baidu.homework.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Desc: 应用目录管理，按类型给出应用私有目录；外部存储可用时放在外部存储上
 */
public class DirectoryManager {

    /** A kind of directory: its folder name and where it lives (IN_CACHE: the cache root, IN_FILES: the files root). */
    public static class DirectoryType {
        public static final int IN_CACHE = 0;
        public static final int IN_FILES = 1;

        public static final DirectoryType CACHE = new DirectoryType("cache", IN_CACHE);
        public static final DirectoryType AUDIO = new DirectoryType("audio", IN_FILES);
        public static final DirectoryType AUDIO_CACHE = new DirectoryType("audio_cache", IN_CACHE);
        public static final DirectoryType DOWNLOAD = new DirectoryType("download", IN_FILES);
        public static final DirectoryType UPLOAD = new DirectoryType("upload", IN_CACHE);
        public static final DirectoryType IMAGE = new DirectoryType("image", IN_FILES);
        public static final DirectoryType IMAGE_CACHE = new DirectoryType("image_cache", IN_CACHE);
        public static final DirectoryType FILE_CACHE = new DirectoryType("file_cache", IN_CACHE);
        public static final DirectoryType TMP = new DirectoryType("TMP", IN_CACHE);
        public static final DirectoryType TEMP = new DirectoryType("temp", IN_CACHE);
        public static final DirectoryType LOG = new DirectoryType("log", IN_FILES);

        public final String name;
        public final int flag;

        /**
         * Any flag other than IN_FILES puts the folder under the cache root, since getDirectory
         * tests only for IN_FILES.
         */
        public DirectoryType(String name, int flag) {
            this.name = name;
            this.flag = flag;
        }
    }

    /** Told when the storage root changes between internal and external storage. */
    public interface SdcardStatusListener {
        void onStatusChanged(boolean external);
    }

    /**
     * Copy-on-write lets init walk the listeners while other threads add to the list, without a
     * ConcurrentModificationException.
     */
    private static final List<SdcardStatusListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile File cacheRoot;
    private static volatile File filesRoot;
    private static volatile boolean external;

    /** Sets the internal roots at once so getDirectory works before init(Context) has run. */
    public static void preInit(Context context) {
        // Only the first call takes effect; once init has set roots, preInit leaves them alone.
        if (cacheRoot == null) {
            cacheRoot = context.getCacheDir();
            filesRoot = context.getFilesDir();
        }
    }

    /** Moves the roots to external app storage when it is mounted; tells the listeners if that changed. */
    public static void init(Context context) {
        boolean useExternal = false;
        File cache = context.getCacheDir();
        File files = context.getFilesDir();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File extCache = context.getExternalCacheDir();
            File extFiles = context.getExternalFilesDir(null);
            // Both external directories must be non-null, and the cache one must exist or be
            // creatable; otherwise both roots stay internal, so the two roots never mix storage.
            if (extCache != null && extFiles != null && (extCache.isDirectory() || extCache.mkdirs())) {
                cache = extCache;
                files = extFiles;
                useExternal = true;
            }
        }
        // A change counts only when a root was already set. For example, preInit followed by init
        // with storage mounted turns external from false to true, so listeners get true; a first
        // init with no preInit reports nothing.
        boolean changed = cacheRoot != null && useExternal != external;
        cacheRoot = cache;
        filesRoot = files;
        external = useExternal;
        if (changed) {
            for (SdcardStatusListener listener : listeners) {
                listener.onStatusChanged(useExternal);
            }
        }
    }

    public static void addSdcardStatusListener(SdcardStatusListener listener) {
        listeners.add(listener);
    }

    /** The directory of this type, created if missing. */
    public static File getDirectory(DirectoryType type) {
        File root = type.flag == DirectoryType.IN_FILES ? filesRoot : cacheRoot;
        // Before preInit or init has run, the folder falls back to the JVM temp directory.
        if (root == null) {
            root = new File(System.getProperty("java.io.tmpdir"));
        }
        File dir = new File(root, type.name);
        if (!dir.isDirectory()) {
            // The mkdirs result is ignored, so the returned directory may not exist if creation
            // failed.
            dir.mkdirs();
        }
        return dir;
    }
}
