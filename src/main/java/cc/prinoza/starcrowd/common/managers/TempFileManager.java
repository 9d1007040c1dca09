/*
 * Singleton that builds File paths inside the TEMP directory from DirectoryManager. It only makes
 * the path; it does not create the file on disk.
 */
package cc.prinoza.starcrowd.common.managers;

import com.baidu.homework.common.utils.DirectoryManager;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class TempFileManager {
    @NotNull
    public static final TempFileManager instance = new TempFileManager();
    private TempFileManager() {
    }

    @NotNull
    public final File createTempFile(String filename) {
        // A null or empty name becomes "temp_" plus currentTimeMillis. Two calls in the same
        // millisecond get the same name.
        if(filename == null || filename.length() == 0) {
            filename = "temp_" + System.currentTimeMillis();
        }
        return new File(DirectoryManager.getDirectory(DirectoryManager.DirectoryType.TEMP), filename);
    }
}
