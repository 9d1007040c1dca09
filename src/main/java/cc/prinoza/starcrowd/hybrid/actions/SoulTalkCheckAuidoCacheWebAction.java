/*
 * Tells the page whether an audio file for a URL is already stored locally. The URL's last path
 * segment is used as the file name, and AudioFileUtils is asked for the matching file. The reply
 * is {"result": 1} when that file exists, otherwise 0.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.net.Uri;

import cc.prinoza.starcrowd.hybrid.WebActionCallback;
import cc.prinoza.starcrowd.utils.AudioFileUtils;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "checkAuidoCache")
public class SoulTalkCheckAuidoCacheWebAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback returnCallBack) throws JSONException {
        String url = params.optString("url");
        Uri parseUri = Uri.parse(url);
        //获取文件名字
        String fileName = parseUri.getLastPathSegment();
        File fileFromUrl = AudioFileUtils.INSTANCE.getFileFromUrl(fileName);
        if (fileFromUrl != null && fileFromUrl.exists()) {
            new WebActionCallback().createBuilder(returnCallBack).putInt("result", 1).send();
        } else {
            new WebActionCallback().createBuilder(returnCallBack).putInt("result", 0).send();
        }
    }
}
