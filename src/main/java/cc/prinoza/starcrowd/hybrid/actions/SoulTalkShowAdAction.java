package cc.prinoza.starcrowd.hybrid.actions;

import android.app.Activity;

import cc.prinoza.starcrowd.hybrid.WebActionCallback;
import cc.prinoza.starcrowd.newads.strategy.RewardAdStrategy;

import com.baidu.homework.activity.web.actions.WebAction;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.annotation.FeAction;

import app.ads.AdLoadTracker;
import app.ads.report.AdsReporter;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Shows a reward ad for the page. The page hears once: when the ad fails to show, or when it is
 * closed, with whether the reward was earned.
 */
@FeAction(name = "showAd")
public final class SoulTalkShowAdAction extends WebAction {
    @Override
    public void onAction(Activity activity, JSONObject params, HybridWebView.ReturnCallback returnCallback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        String pid = params != null ? params.optString("pid", "") : "";
        // adType 3 is the backup reward ad, as in adExposure; anything else the primary one.
        AdsReporter.Report report = params != null && params.optInt("adType", 2) == 3
                ? AdLoadTracker.INSTANCE.createBackupPreloadParams(pid, "preload")
                : AdLoadTracker.INSTANCE.createPrimaryPreloadParams(pid, "preload");
        boolean[] rewarded = {false};
        RewardAdStrategy.INSTANCE.showAd(report, (show, adCache) -> {
            if (!show) reply(returnCallback, false, false);
            return Unit.INSTANCE;
        }, adCache -> {
            reply(returnCallback, true, rewarded[0]);
            return Unit.INSTANCE;
        }, success -> {
            rewarded[0] = success;
            return Unit.INSTANCE;
        });
    }

    private static void reply(HybridWebView.ReturnCallback returnCallback, boolean shown, boolean rewarded) {
        if (returnCallback == null) return;
        new WebActionCallback().createBuilder(returnCallback)
                .putInt("isShow", shown ? 1 : 0)
                .putInt("isReward", rewarded ? 1 : 0)
                .send();
    }
}
