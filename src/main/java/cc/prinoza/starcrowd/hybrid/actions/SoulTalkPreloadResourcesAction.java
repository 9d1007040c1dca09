/*
 * Downloads the file behind a page-supplied URL into local audio storage, unless a file with that
 * name already exists. The URL's last path segment becomes the file name. The download goes to a
 * temporary file, which AudioFileUtils renames to that name on success. Replies are {"result":1}
 * for a file that is present or saved and {"result":0} for a refused name or a failed download.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import cc.prinoza.starcrowd.hybrid.WebActionCallback;
import cc.prinoza.starcrowd.utils.AudioFileUtils;

import com.android.volley.h_2;
import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.net.Net;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "preloadResources")
public class SoulTalkPreloadResourcesAction extends WebAction {

    /**
     * 预加载 url 指向的资源，本地已存在时直接回调成功
     */
    @Override
    public void onAction(Activity activity, JSONObject data, HybridWebView.ReturnCallback returnCallback) throws JSONException {
        String url = data.optString("url");
        // An empty or missing url returns with no reply.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Uri uri = Uri.parse(url);
        String name = uri.getLastPathSegment();
        // A name containing a slash, backslash or NUL character, or a name that is "." or "..", is
        // refused with result 0 before any file access.
        if (!isPlainFileName(name)) {
            new WebActionCallback().createBuilder(returnCallback).putInt("result",0).send();
            return;
        }
        AudioFileUtils audio = AudioFileUtils.INSTANCE;
        File file = audio.getFileFromUrl(name);

        // 1、文件已保存，结束逻辑
        if(file != null && file.exists()){
            new WebActionCallback().createBuilder(returnCallback).putInt("result",1).send();
            return;
        }

        // 2、创建临时文件
        File tempFile = audio.createTempFile();

        //3、下载文件,完成后重命名
        Net.getFileDownloader().a(tempFile.getAbsolutePath(), url, new h_2.a_2() {
            @Override
            public void onResponse(File file) {
                super.onResponse(file);
                // The reply is sent after the rename, so the page only sees success once the file
                // has its final name.
                audio.renameAudioFile(file,name);
                new WebActionCallback().createBuilder(returnCallback).putInt("result",1).send();
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                new WebActionCallback().createBuilder(returnCallback).putInt("result",0).send();
            }
        });
    }

    /**
     * Returns true for null, so a URL with no path segments goes on to getFileFromUrl with a null
     * name.
     */
    private static boolean isPlainFileName(String name) {
        if (name == null) {
            return true;
        }
        return !name.contains("/") && !name.contains("\\") && !name.contains("\0")
                && !".".equals(name) && !"..".equals(name);
    }
}
