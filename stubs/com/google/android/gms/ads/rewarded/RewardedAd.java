// Stand-in for Google Mobile Ads' RewardedAd: loaded from the stand-in network; show() reports shown,
// and once the display time has passed grants one reward and reports dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdNetworkStandIn;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd extends AdNetworkStandIn.FullScreenAd {
    /**
     * Every reward is fixed at an amount of one with type "reward" here; the public SDK takes both
     * from the ad unit's settings.
     */
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private ServerSideVerificationOptions serverSideVerificationOptions;

    private RewardedAd(String adUnitId, ResponseInfo info) {
        super(adUnitId, info);
    }

    /**
     * Context and request are ignored in this stub.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdNetworkStandIn.request(adUnitId, RewardedAd.class, new AdNetworkStandIn.Answer() {
            @Override
            public void onFilled(ResponseInfo info) {
                callback.onAdLoaded(new RewardedAd(adUnitId, info));
            }

            @Override
            public void onFailed(LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public ServerSideVerificationOptions getServerSideVerificationOptions() {
        return serverSideVerificationOptions;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.serverSideVerificationOptions = options;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, () -> {
            if (listener != null) listener.onUserEarnedReward(REWARD);
        });
    }
}
