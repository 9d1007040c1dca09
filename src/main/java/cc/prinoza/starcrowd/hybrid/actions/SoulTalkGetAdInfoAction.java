/*
 * Tells the page whether a reward ad is ready to show, and if none is, starts loading one so that
 * a later call can succeed.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.ext.DebugLogKt;
import cc.prinoza.starcrowd.hybrid.WebActionCallback;
import cc.prinoza.starcrowd.newads.strategy.RewardAdStrategy;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import app.ads.AdLoadTracker;

import org.json.JSONObject;

@FeAction(name = "getAdInfo")
public final class SoulTalkGetAdInfoAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject jsonObject, HybridWebView.ReturnCallback returnCallback) {
        // A missing, finishing or destroyed activity drops the call with no reply and no ad
        // request.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        RewardAdStrategy strategy = RewardAdStrategy.INSTANCE;
        boolean hasValidRewardAd = strategy.isAvailable();
        DebugLogKt.logDebugMessage(this, "jsonObject:" + jsonObject + " hasValidReward:" + hasValidRewardAd);
        // The reply still reflects the state before this request, so a first call answers false
        // even though loading has begun.
        if(!hasValidRewardAd) {
            strategy.requestAd(AdLoadTracker.INSTANCE.createPrimaryPreloadParams());
        }
        if (returnCallback != null) {
            (new WebActionCallback()).createBuilder(returnCallback).putObject("hasValidRewardAd",hasValidRewardAd).send();
        }
    }


}
