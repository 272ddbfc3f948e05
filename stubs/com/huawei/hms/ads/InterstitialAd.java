// Stand-in for Huawei's ads SDK (InterstitialAd): a shown ad opens and closes a second later.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the real SDK, where the user dismisses a shown ad, this stub closes every shown ad itself
 * one second after the open, ignores the constructor's context, and sends loads to the stub
 * service.
 */
public class InterstitialAd {
    private String adId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        adParam.answer(adId, adListener::onAdLoaded, adListener::onAdFailed);
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(adListener::onAdOpened);
        handler.postDelayed(adListener::onAdClosed, 1000);
    }
}
