/*
 * Lets a worker thread block until a module's preload finishes, then opens that module's cached
 * file for a URL. getSnapshotWait polls PreloadManger under resourceLock and then calls
 * getSnapshot. getSnapshot maps the URL through getSnapshotFile, which builds
 * moduleDir/hash/suffix from the hash RouterManager holds for the module. Paths that resolve
 * outside that hash directory are rejected. Every failure along the way yields null rather than an
 * exception.
 */
package com.syronix.router;

import android.os.Looper;
import android.text.TextUtils;

import com.syronix.hybrid.util.HyLogUtils;

import cache.CacheFileUtil;
import cache.UrlModuleResolver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Desc: 等待snapshot complete的包装对象
 */
public class SnapshotWaitWrapper {

    /**
     * Monitor for the timed waits in getSnapshotWait, shared by all calls on the same instance.
     */
    final Object resourceLock = new Object();

    /**
     * matchUrl picks the module through RouterManager, while url picks the file through
     * UrlModuleResolver; the result is null on the main thread, when no preload is pending, or
     * when interrupted.
     */
    public InputStream getSnapshotWait(String matchUrl,String url){

        InputStream inputStream = null;
        String moduleName = RouterManager.getModuleName(matchUrl);
        // The main thread never waits here; it falls straight through and returns null.
        if (Looper
                .getMainLooper()
                .getThread() != Thread.currentThread() && PreloadManger.getInstance().needPreload(moduleName)) {
            try {
                synchronized (resourceLock) {
                    while (PreloadManger.getInstance().needPreload(moduleName)) {
                        // The 10 ms timeout re-checks needPreload on each pass, so the loop ends
                        // even if no notify arrives; there is no upper bound on the total wait.
                        resourceLock.wait(10);
                    }
                }
                // Runs only after needPreload reports false; the caller owns the returned stream
                // and must close it.
                inputStream = getSnapshot(url);
                boolean success = (inputStream != null);

                HyLogUtils.logger.f("[NewCacheEvent] PreloadManager 命中等待逻辑 是否加载成功： " + success + "  url = " + matchUrl);
            } catch (InterruptedException e) {
                HyLogUtils.logger.c(e);
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    /**
     * 拿snapshot
     */
    private InputStream getSnapshot(String url) {

        File file = getSnapshotFile(url);
        if (file != null && file.exists()) {
            try {
                return new BufferedInputStream(new FileInputStream(file));
            } catch (FileNotFoundException e) {
                // A file removed between the exists check and the open lands here and gives null.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 拿snapshot状态下的File对象
     */
    private File getSnapshotFile(String url) {

        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String moduleName = UrlModuleResolver.getModuleName(url);
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }
        String sId = getCurrentHash(moduleName);
        if (TextUtils.isEmpty(sId)) {
            return null;
        }
        // 去掉module之后的路径
        String urlSuffix = url.substring(url.indexOf(moduleName) + moduleName.length());
        if (TextUtils.isEmpty(urlSuffix) || TextUtils.isEmpty(sId)) {
            return null;
        }
        File path = CacheFileUtil.getModuleDir(moduleName);
        File cachedFile = new File(path, sId + File.separator + urlSuffix);
        // Canonical paths resolve .. segments, so a suffix such as /../../x that climbs out of the
        // hash directory is rejected.
        if (!isInsideDir(new File(path, sId), cachedFile)) {
            return null;
        }
        HyLogUtils.logger.d(" %s:  path %s map to %s", "preloadManager", url, cachedFile.getAbsoluteFile());
        return cachedFile;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator stops a sibling such as hash12 from matching base hash1; a
            // target equal to the directory itself also fails.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    /**
     * 获取当前离线包对应的hash值
     */
    private String getCurrentHash(String moduleName) {
        RouteModel.Module module = RouterManager.instance().getModuleByModuleName(moduleName);
        // Without a registered module or its resources the hash is null, and getSnapshotFile
        // returns null.
        if (module != null && module.resources != null) {
            return module.resources.hash;
        }
        return null;
    }
}
