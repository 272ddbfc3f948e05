// Stand-in for Huawei's ads SDK (BannerView): a plain coloured strip of the ad size's height.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout {
    private String adId;
    private AdListener adListener;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 160, 0));
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Only sets the strip's minimum height here, whereas the SDK's BannerView also requests an ad
     * of this size.
     */
    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        setMinimumHeight((int) (bannerAdSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        adParam.answer(adId, adListener::onAdLoaded, adListener::onAdFailed);
    }
}
