/*
 * Keeps the web page's callback and answers it when an activity result with this instance's
 * request code arrives. The answer carries the image URL and the multi-question flag from the
 * result intent. onAction only stores the callback and activity, so a result is reported only
 * after onAction has run.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;
import android.content.Intent;

import cc.prinoza.starcrowd.hybrid.WebActionCallback;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

@FeAction(name = "askUpload")
public final class SoulTalkQuestionAskUpload extends WebAction {
    private HybridWebView.ReturnCallback callBack;
    private Activity activity;
    /**
     * Generated once per instance, so results carrying other request codes are ignored.
     */
    private final int requestCode = WebAction.generateRequestCode();

    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback returnCallback) {
        callBack = returnCallback;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Activity activity, HybridWebView hybridWebView, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, hybridWebView, requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            String url = "";
            // Without a result intent the page gets url "" and isMultiQuestions null. With one, a
            // missing image URL becomes "" and a missing flag becomes 0.
            Integer isMulti = null;
            if (data != null) {
                url = data.getStringExtra("RESULT_DATA_IMAGE_URL");
                if (url == null) {
                    url = "";
                }
                isMulti = data.getIntExtra("RESULT_DATA_IS_MULTI_ASK", 0);
            }
            if (callBack != null) {
                new WebActionCallback()
                        .createBuilder(callBack)
                        .putString("url", url)
                        .putObject("isMultiQuestions", isMulti)
                        .send();
            }
        }
    }
}
