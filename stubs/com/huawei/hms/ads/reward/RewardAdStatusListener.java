// Stand-in for Huawei's ads SDK (RewardAdStatusListener): a shown rewarded ad's events.
package com.huawei.hms.ads.reward;

public class RewardAdStatusListener {
    public void onRewardAdOpened() {
    }

    public void onRewarded(Reward reward) {
    }

    public void onRewardAdClosed() {
    }
}
