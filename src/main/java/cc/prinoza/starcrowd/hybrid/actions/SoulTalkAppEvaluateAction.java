/*
 * Asks the user to rate the app. The review manager is first prepared for the activity, then a
 * confirm dialog is shown, and only its second listener opens the evaluation dialog. Hosts that
 * are not a FragmentActivity get nothing.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import cc.prinoza.starcrowd.hybrid.AppEvaluateController;
import cc.prinoza.starcrowd.utils.ConfirmDialogHelper;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import org.json.JSONObject;

@FeAction(name = "scoringPopup")
public final class SoulTalkAppEvaluateAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback returnCallBack) {
        if (activity instanceof FragmentActivity) {
            AppEvaluateController.INSTANCE.initReviewManager((FragmentActivity) activity);
            // The first listener is empty, so that choice triggers no evaluation.
            ConfirmDialogHelper.INSTANCE.showConfirmDialog(activity, (view)-> {

            }, (view)-> {
                AppEvaluateController.INSTANCE.showAppEvaluateDialog((FragmentActivity) activity);
            });
        }
    }
}
