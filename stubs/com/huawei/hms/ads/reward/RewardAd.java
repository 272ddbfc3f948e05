// Stand-in for Huawei's ads SDK (RewardAd): a shown ad opens, rewards and closes a second later.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private final String adId;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        adParam.answer(adId, listener::onRewardedLoaded, listener::onRewardAdFailedToLoad);
    }

    /**
     * Displays nothing and ignores the activity; the events come on a fixed timer instead of from
     * a real ad.
     */
    public void show(Activity activity, RewardAdStatusListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(listener::onRewardAdOpened);
        handler.postDelayed(() -> {
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        }, 1000);
    }
}
