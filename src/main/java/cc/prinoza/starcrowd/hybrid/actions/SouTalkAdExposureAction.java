/*
 * Lets the web page show an ad by number. "adType" 2 and 3 show a reward ad with primary or backup
 * preload parameters from AdLoadTracker, and 4 shows a native ad. Nothing is returned to the page.
 */
package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.ext.DebugLogKt;
import cc.prinoza.starcrowd.newads.strategy.NativeAdStrategy;
import cc.prinoza.starcrowd.newads.strategy.RewardAdStrategy;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import app.ads.AdLoadTracker;

import org.json.JSONObject;

@FeAction(name = "adExposure")
public final class SouTalkAdExposureAction  extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback returnCallBack) {
        // Stops early when there is no activity or it is finishing or destroyed, so no ad is
        // requested for a closing screen.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        DebugLogKt.logDebugMessage(this, "params:" + params);

        // A null params object or a missing "adType" gives 0. Any value other than 2, 3 or 4 falls
        // through the switch with no effect.
        int adType = params != null ? params.optInt("adType", 0) : 0;
        switch (adType) {
            case 2: // 主用激励
                RewardAdStrategy.INSTANCE.showAd(AdLoadTracker.INSTANCE.createPrimaryPreloadParams());
                break;
            case 3: //备用激励
                RewardAdStrategy.INSTANCE.showAd(AdLoadTracker.INSTANCE.createBackupPreloadParams());
                break;
            case 4:
                NativeAdStrategy.INSTANCE.showAd(AdLoadTracker.INSTANCE.createPreloadParams());
                break;
        }

    }
}
