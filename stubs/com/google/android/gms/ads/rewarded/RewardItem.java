// Stand-in for Google Mobile Ads' RewardItem: the type and amount of a granted reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
