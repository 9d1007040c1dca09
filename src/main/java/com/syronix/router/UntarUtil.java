/*
 * Unpacks a tar archive into a directory, either with the native untar in BsPatchUtils or with a
 * pure-Java reader built on jtar. unTarWithCallback checks the inputs and chooses the path: a
 * file-level callback goes straight to the Java reader, which can report each written file, while
 * every other caller tries native first and falls back to Java on failure. Both paths report to an
 * optional IUntarCallback with state codes (2 on start, 3 on success, -1 on failure) and return an
 * UnpackResult holding the success flag, a message and the elapsed time.
 */
package com.syronix.router;

import android.os.SystemClock;
import android.util.Log;

import com.dradenor.bspatch.BsPatchUtils;

import cache.CacheFileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import util.FileUtils;
import util.IoUtils;

import org.kamranzafar.jtar.TarEntry;
import org.kamranzafar.jtar.TarInputStream;

public class UntarUtil {
    private static final String TAG = "UntarManager";

    public static final int LEVE_MODULE = 1;
    public static final int LEVE_FILE = 2;

    /**
     * Marks the passed result as successful and stamps the time since startTime; elapsedRealtime
     * is monotonic, so clock changes do not skew it. The native path passes state 1 and the Java
     * path passes 0, so callers can tell which one ran.
     */
    private static CacheFileUtil.UnpackResult generateSucFileState(CacheFileUtil.UnpackResult unpackResult,
                                                                   int state, long startTime) {
        unpackResult.state = state;
        unpackResult.success = true;
        unpackResult.elapsedTime = SystemClock.elapsedRealtime() - startTime;
        return unpackResult;
    }

    public static CacheFileUtil.UnpackResult unTarWithCallback(File inputFile, File outDir, IUntarCallback callback) {
        if (callback != null) {
            callback.onStateChanged(2);
        }
        // For a missing file, the message reads "inputFile == null, false || !inputFile.exists(),
        // true || outDir == null, false ".
        if (inputFile == null || !inputFile.exists() || outDir == null) {
            if (callback != null) {
                callback.onStateChanged(-1);
            }
            CacheFileUtil.UnpackResult unpackResult = new CacheFileUtil.UnpackResult();
            unpackResult.success = false;
            unpackResult.message =
                    String.format("inputFile == null, %s || !inputFile.exists(), %s || outDir == null, %s ", inputFile == null,
                            inputFile != null && !inputFile.exists(), outDir == null);
            return unpackResult;
        }

        // A null callback is never asked for its level, so it takes the native-first branch.
        if (callback != null && callback.getLevel() == LEVE_FILE) {
            return untarWithJava(inputFile, outDir, callback);
        } else {
            CacheFileUtil.UnpackResult unpackResult = unTarWithSo(inputFile, outDir, callback);
            // When native fails, the callback has already received -1 before the Java attempt, so
            // it can see -1 and then 3 in the same call.
            return unpackResult.success ? unpackResult : untarWithJava(inputFile, outDir, callback);
        }
    }


    private static CacheFileUtil.UnpackResult unTarWithSo(File inputFile, File outDir, IUntarCallback callback) {
        CacheFileUtil.UnpackResult unpackResult = new CacheFileUtil.UnpackResult();
        if (BsPatchUtils.isInitialized()) {
            long startTime = SystemClock.elapsedRealtime();
            // Only a return value of 0 counts as success; any other value takes the failure
            // branch.
            int ret = BsPatchUtils.untar(inputFile.getPath(), outDir.getPath(), false);
            if (ret == 0) {
                if (callback != null) {
                    callback.onStateChanged(3);
                }
                return generateSucFileState(unpackResult, 1, startTime);
            } else {
                // Removes only the entry named after the output directory inside it, for example
                // /x/pkg/pkg for outDir /x/pkg.
                File outFile = new File(outDir, outDir.getName());
                if (outFile.exists()) {
                    FileUtils.delete(outFile);
                }
                unpackResult.message = String.format("so untar failed");
            }
        } else {
            unpackResult.message = String.format("so not initialized");
        }
        unpackResult.success = false;
        if (callback != null) {
            callback.onStateChanged(-1);
        }
        return unpackResult;
    }

    private static CacheFileUtil.UnpackResult untarWithJava(File inputFile, File outDir, IUntarCallback callback) {
        BufferedInputStream bufferedInput = null;
        TarInputStream tarInput = null;
        FileOutputStream fos = null;
        FileInputStream fis = null;
        CacheFileUtil.UnpackResult unpackResult = new CacheFileUtil.UnpackResult();
        long startTime = SystemClock.elapsedRealtime();
        try {
            fis = new FileInputStream(inputFile);
            bufferedInput = new BufferedInputStream(fis);
            tarInput = new TarInputStream(bufferedInput);

            TarEntry entry = null;
            byte[] data = new byte[2048];
            String outDirPath = outDir.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/out2 from passing the prefix
            // check for /data/out.
            String outDirPrefix = outDirPath.endsWith(File.separator) ? outDirPath : outDirPath + File.separator;
            while ((entry = tarInput.getNextEntry()) != null) {
                // ignore the directory
                if (entry.isDirectory()) {
                    // Parent directories are created later from each file's own path, so directory
                    // entries add nothing.
                    continue;
                }
                String fileName = entry.getName();
                File file = new File(outDir.getAbsolutePath(), fileName);
                // An entry such as "../a" resolves outside the target directory and aborts the
                // whole extraction.
                if (!file.getCanonicalPath().startsWith(outDirPrefix)) {
                    throw new IOException("tar entry is outside of the target dir: " + fileName);
                }
                File parentDir = file.getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                // fos is reassigned for each entry and closed after its copy; the finally block
                // closes the last one if an exception interrupts a write.
                fos = new FileOutputStream(file);

                int len = -1;
                // read returns -1 at the end of the current entry, so this loop copies only that
                // entry's bytes, in chunks of up to 2048.
                while ((len = tarInput.read(data)) != -1) {
                    fos.write(data, 0, len);
                }
                fos.flush();
                fos.close();
                if (callback != null && callback.getLevel() == LEVE_FILE) {
                    callback.onFileUntar(file.getAbsolutePath());
                }
                Log.d(TAG, "untar completed filename = " + file.getAbsolutePath());
            }
            generateSucFileState(unpackResult, 0, startTime);

        } catch (Exception e) {
            // Any failure, including an escaping path, leaves the files already written in place.
            unpackResult.success = false;
            unpackResult.message = e.toString();
            HybridLogcat.d(" %s unTar  %s ", TAG, e.toString());
        } finally {
            IoUtils.close(fos);
            IoUtils.close(tarInput);
        }
        if (callback != null) {
            if (unpackResult.success) {
                callback.onStateChanged(3);
            } else {
                callback.onStateChanged(-1);
            }
        }
        return unpackResult;
    }


    /**
     * The level chooses the path: LEVE_FILE forces the Java reader and enables onFileUntar, and
     * any other value tries native first.
     */
    interface IUntarCallback {

        void onStateChanged(int state);

        void onFileUntar(String fileAbsPath);

        int getLevel();
    }

    /**
     * Adapter for callers that only need state changes: it drops per-file events and asks for the
     * native-first path.
     */
    public static abstract class ModuleLevelUntarCallback implements IUntarCallback {

        @Override
        public void onFileUntar(String fileAbsPath) {
        }

        @Override
        public int getLevel() {
            return LEVE_MODULE;
        }
    }


}
