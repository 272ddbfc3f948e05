/*
 * Wraps the HMS rewarded video ad. doLoad creates a RewardAd for the id and reports the result
 * through onLoad, while doShow plays it on the main activity with a status listener that turns
 * open, reward and close into onShow, onReward and onClose. Loading and playback use separate
 * listeners, and each doShow registers a new status listener.
 */
package com.lt.sdk.ad.huawei.ad;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.pub.SDKPlatform;

/**
 * 功能：华为激励视频广告
 */
public class VideoAd extends HuaweiAdHandle {
    private RewardAd rewardAd;

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        // With neither preload nor loadWithShow set, this reports success without a request.
        if (!isPreload && !loadWithShow) {
            onLoad(true, "not preload");
            return;
        }

        // Replaced on every load, so doShow always plays the most recently created RewardAd.
        rewardAd = new RewardAd(SDKPlatform.getInstance().getMainActivity(), adId);
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                super.onRewardedLoaded();
                onLoad(true, null);
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                super.onRewardAdFailedToLoad(errorCode);
                // The error code is kept in the failure message, e.g. "onRewardAdFailedToLoad,
                // code:2".
                onLoad(false, "onRewardAdFailedToLoad, code:" + errorCode);
            }
        });
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Only a loaded ad gets here. The show is reported when it opens, and the reward before
        // the close.
        rewardAd.show(SDKPlatform.getInstance().getMainActivity(), new RewardAdStatusListener() {
            @Override
            public void onRewardAdOpened() {
                super.onRewardAdOpened();
                onShow(true, null);
            }

            @Override
            public void onRewarded(Reward reward) {
                super.onRewarded(reward);
                // The reward is reported without reading the Reward's type or amount.
                onReward();
            }

            @Override
            public void onRewardAdClosed() {
                super.onRewardAdClosed();
                onClose();
            }
        });
    }
}
