// Stand-in for Huawei's ads SDK (RewardAdLoadListener): a rewarded ad's load result.
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardAdFailedToLoad(int errorCode) {
    }

    public void onRewardedLoaded() {
    }
}
