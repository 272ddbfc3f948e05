/*
 * Wraps the HMS interstitial ad in the shared ad handle. doLoad builds a fresh InterstitialAd for
 * each load and maps its load, fail, open, click and close events onto the handle's onLoad,
 * onShow, onClick and onClose callbacks. doShow hands the ad to the main activity, so the listener
 * set at load time also carries the events of that show.
 */
package com.lt.sdk.ad.huawei.ad;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.pub.SDKPlatform;

/**
 * 功能：华为插屏广告
 */
public class IntersAd extends HuaweiAdHandle {
    private InterstitialAd interstitialAd;

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        // With neither preload nor loadWithShow set, this reports success without a request.
        if (!isPreload && !loadWithShow) {
            onLoad(true, "not preload");
            return;
        }

        // Each load replaces the field with a new ad object, so doShow always shows the ad
        // requested most recently.
        interstitialAd = new InterstitialAd(SDKPlatform.getInstance().getMainActivity());
        interstitialAd.setAdId(adId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                onLoad(true, null);
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                // The SDK's error code is kept in the failure message, e.g. code 2 gives
                // "onAdFailed, code:2".
                onLoad(false, "onAdFailed, code:" + errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                onShow(true, null);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                onClick();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The close event ends the show; the handle learns of it only through this
                // listener.
                onClose();
            }
        });
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Only a loaded ad gets here. The show is reported when it opens.
        interstitialAd.show(SDKPlatform.getInstance().getMainActivity());
    }
}
