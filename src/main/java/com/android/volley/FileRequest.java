/*
 * Saves a response body to disk and hands the resulting File to a listener. parseNetworkResponse
 * writes the bytes into the download directory under a name made from the URL. If destPath is set,
 * it then copies the file there. It wraps the file as a success response, and deliverResponse
 * passes that File to the listener if one was given.
 */
package com.android.volley;

import android.text.TextUtils;

import app.network.AppHelper;
import com.baidu.homework.common.net.core.ResponseHelper;
import com.baidu.homework.common.utils.DirectoryManager;
import util.FileUtils;
import util.StringUtil;

import java.io.File;

/**
 * 下载文件
 *
 */
public class FileRequest extends Request<File> {

    private final Response.Listener<File> listener;

    private final String url;
    private final String destPath;

    public FileRequest(int method, String url, Response.Listener<File> listener, Response.ErrorListener errorListener, String destPath) {
        super(method, url, errorListener);
        this.listener = listener;
        this.url = url;
        this.destPath = destPath;
    }

    @Override
    protected void deliverResponse(File response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        // Only in the test environment, bodies of 500 * 1024 bytes or more throw. For example, a
        // 614400-byte body reports "600kb" because 614400 / 1024 = 600.
        if (AppHelper.isTestEnv()) {
            if (response != null && response.data != null && response.data.length >= 500 * 1024) {
                throw new RuntimeException("FileRequest download too large file " + response.data.length / 1024 + "kb, please use FileDownloader instead!");
            }
        }
        String filename = StringUtil.toFileName(url);
        File file = new File(DirectoryManager.getDirectory(
                DirectoryManager.DirectoryType.DOWNLOAD), filename);
        FileUtils.writeFile(
                file.getAbsolutePath(), response.data);

        // When destPath is set, any existing file there is deleted first and the download is
        // copied over. If the copy throws, file stays as the download-directory copy and that copy
        // is returned.
        if (!TextUtils.isEmpty(destPath)) {
            File dest = new File(destPath);
            if (dest.exists()) {
                dest.delete();
            }
            try {
                FileUtils.copyFile(file, dest);
                file = dest;
            } catch (Exception ignored) {
            }
        }
        return ResponseHelper.processSuccessResponse(file, com.android.volley.toolbox.o_2.a(response));

    }

}
