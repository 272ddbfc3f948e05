package com.lt.sdk.ad.huawei.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.pub.SDKPlatform;

/**
 * 功能：华为Banner广告
 */
public class BannerAd extends HuaweiAdHandle {
    private BannerView bannerView;

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        // With neither preload nor loadWithShow set, this reports success without a request.
        if (!isPreload && !loadWithShow) {
            onLoad(true, "not preload");
            return;
        }

        // One banner view serves every load. It is pinned to the bottom of the main activity and
        // stays hidden until doShow() makes it visible.
        if (bannerView == null) {
            Activity context = SDKPlatform.getInstance().getMainActivity();
            bannerView = new BannerView(context);
            bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);
            bannerView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    onLoad(true, null);
                }

                @Override
                public void onAdFailed(int errorCode) {
                    super.onAdFailed(errorCode);
                    onLoad(false, "onAdFailed, code:" + errorCode);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    onClick();
                }
            });
            context.addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            bannerView.setVisibility(View.GONE);
        }
        bannerView.setAdId(adId);
        bannerView.loadAd(new AdParam.Builder().build());
    }

    @Override
    protected void doShow() {
        super.doShow();
        // Only a loaded ad gets here, so the banner view exists.
        bannerView.setVisibility(View.VISIBLE);
        onShow(true, null);
    }

    @Override
    protected void doHide() {
        super.doHide();
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
        onHide();
    }
}
