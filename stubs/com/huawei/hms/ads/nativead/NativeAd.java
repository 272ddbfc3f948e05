// Stand-in for Huawei's ads SDK (NativeAd): an image ad that every stand-in load bids the same
// price for.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.VideoOperator;

public class NativeAd {
    private static final String PRICE = "0.002";
    final AdListener adListener;
    private final MediaContent mediaContent = new MediaContent();
    private final VideoOperator videoOperator = new VideoOperator();

    NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getPrice() {
        return PRICE;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
