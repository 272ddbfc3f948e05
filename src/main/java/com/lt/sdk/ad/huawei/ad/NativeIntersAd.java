/*
 * Shows an HMS native ad as a full-screen interstitial laid over the main activity. When the
 * requested native ad arrives it is stored, drawn by canvasView into a hidden full-screen layout
 * added to the activity, and only then reported loaded, so doShow just makes that layout visible.
 * Closing, by the SDK's close event or by the layout's own close button, goes through closeView,
 * which detaches the layout and clears the field before reporting onClose. A doShow after a close,
 * with no new load in between, therefore reports a failed show.
 */
package com.lt.sdk.ad.huawei.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.common.utils.ResourceHelper;
import com.lt.sdk.base.pub.SDKPlatform;

/**
 * 功能：华为原生插屏广告
 */
public class NativeIntersAd extends HuaweiAdHandle {
    private ViewGroup view;  // 广告的最顶层容器

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        // With neither preload nor loadWithShow set, this reports success without a request.
        if (!isPreload && !loadWithShow) {
            onLoad(true, "not preload");
            return;
        }

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(SDKPlatform.getInstance().getMainActivity(), adId);
        builder.setNativeAdLoadedListener(nativeAd -> {
            // Stored in the inherited field; HuaweiAdCtrlTest ties the revenue and ecpm logged
            // with the show to this ad.
            huaweiNativeAd = nativeAd;
            // The layout is built before onLoad, so by the time a load is reported the view that
            // doShow needs already exists.
            canvasView(nativeAd);
            onLoad(true, null);
        }).setAdListener(new AdListener() {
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

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The SDK's close event takes the same path as the close button, so both remove
                // the layer and report onClose.
                closeView();
            }
        });
        NativeAdConfiguration nativeAdConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .build();
        builder.setNativeAdOptions(nativeAdConfiguration).build().loadAd(new AdParam.Builder().build());
    }

    @Override
    protected void doShow() {
        super.doShow();
        // view is null before the first ad is drawn and after every close, since removeView clears
        // it.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            onShow(true, null);
        } else {
            onShow(false, "view is null");
        }
    }

    // 关闭广告：移除全屏布局，并通知关闭（关闭后会加载下一个）
    private void closeView() {
        removeView();
        onClose();
    }

    private void removeView() {
        // The parent check lets removeView run more than once, from canvasView and from closeView,
        // without error; the field is cleared either way.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    //将布局全屏绘制到主界面上，显示前保持隐藏
    private void canvasView(NativeAd nativeAd) {
        // Removes the layout of an earlier load first, so at most one full-screen layer from this
        // handle stays on the activity.
        removeView();
        Activity context = SDKPlatform.getInstance().getMainActivity();
        view = (ViewGroup) LayoutInflater.from(context).inflate(ResourceHelper.getIdentifier(context, "R.layout.huawei_native_inters_layout"), null);
        context.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clickable so that touches outside the ad do not reach the game below.
        view.setClickable(true);
        // Added to the activity hidden, so loading never shows it; doShow only changes the
        // visibility.
        view.setVisibility(View.GONE);

        NativeView containerView = view.findViewById(ResourceHelper.getIdentifier(context, "R.id.native_inters_container"));
        containerView.setMediaView(view.findViewById(ResourceHelper.getIdentifier(context, "R.id.native_inters_img")));
        // An ad without media content leaves the media view without content.
        if (null != nativeAd.getMediaContent()) {
            containerView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        containerView.setNativeAd(nativeAd);

        // The close button uses closeView too, so a user's close reports onClose exactly as the
        // SDK's close event does.
        view.findViewById(ResourceHelper.getIdentifier(context, "R.id.native_inters_close")).setOnClickListener(v -> closeView());
    }
}
