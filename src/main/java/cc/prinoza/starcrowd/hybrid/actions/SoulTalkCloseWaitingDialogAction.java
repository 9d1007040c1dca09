/*
 * Hides loading indicators for the page. It first dismisses a LoadingSpinView stored as a tag on
 * the callback's web view. It then hides the activity's own loading UI according to the activity
 * type. When the activity has neither kind, it falls back to a page-finished call on the web view.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.R;
import cc.prinoza.starcrowd.activity.base.SoulTalkBaseActivity;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.syronix.design.spin.LoadingSpinView;
import com.dradenor.annotation.FeAction;

import org.json.JSONException;
import org.json.JSONObject;

import ug.LoadingDialogHost;

@FeAction(name = "closeLoad")
public class SoulTalkCloseWaitingDialogAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject param, HybridWebView.ReturnCallback mCallback) throws JSONException {
        try {
            // A tag of another type throws ClassCastException, which is caught so the
            // activity-level hiding below still runs. mCallback must be non-null here.
            LoadingSpinView loadingSpinView = (LoadingSpinView) mCallback.getWebview().getTag(R.id.loading_view);
            if( loadingSpinView!=null){
                loadingSpinView.dismissLoading();
            }
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        // LoadingDialogHost is checked first, so an activity that is also a SoulTalkBaseActivity
        // only gets hideLoading.
        if (activity instanceof LoadingDialogHost) {
            ((LoadingDialogHost) activity).hideLoading();
        } else if (activity instanceof SoulTalkBaseActivity) {
            ((SoulTalkBaseActivity) activity).getHelper().dismiss();
        }else{
            //H5
            if(mCallback != null && mCallback.getWebview() instanceof HybridWebView){
                HybridWebView hybridWebView = (HybridWebView) mCallback.getWebview();
                if(hybridWebView.getWebViewClient() != null){
                    // Calls the client's onPageFinished with the current URL, as if the page had
                    // just finished loading.
                    hybridWebView.getWebViewClient().onPageFinished(hybridWebView,hybridWebView.getUrl());
                }
            }
        }
    }
}
