/*
 * Shows or hides the full-screen loading view of a SoulTalkHyWebActivity at the page's request.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

@FeAction(name = "showFullLoading")
public class SoulTalkShowLoadingAction extends WebAction {

    @Override
    public void onAction(Activity activity, JSONObject data, HybridWebView.ReturnCallback returnCallback)
            throws JSONException {
        // A missing type counts as 1, which shows the view, and 2 hides it. Any other value, and
        // any activity that isn't a SoulTalkHyWebActivity, is ignored.
        int type = data.optInt("type",1);

        if(activity instanceof SoulTalkHyWebActivity){
            if(type == 1){
                ((SoulTalkHyWebActivity)activity).showLoadingView();
            }else if(type == 2){
                ((SoulTalkHyWebActivity)activity).dismissLoadingView();
            }
        }
    }
}
