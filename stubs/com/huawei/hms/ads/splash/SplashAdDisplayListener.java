// Stand-in for Huawei's ads SDK (SplashAdDisplayListener): a shown splash ad's events.
package com.huawei.hms.ads.splash;

public interface SplashAdDisplayListener {
    void onAdShowed();

    void onAdClick();
}
