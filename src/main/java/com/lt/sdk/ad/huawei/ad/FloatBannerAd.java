/*
 * Loads a Huawei native ad and shows it as a banner pinned to the top of the main activity, then
 * refreshes it on a countdown of refreshTime seconds. doLoad requests the ad, and its loaded
 * callback calls canvasView, which inflates a named layout, adds it to the activity content
 * hidden, and binds the ad to it. doShow makes that view visible and starts the countdown.
 * updateRunnable hides and re-shows the banner. The activity listener pauses the countdown on
 * pause and resumes its remainder on resume. Clicks, SDK close events and the close button hide
 * the view and schedule the next refresh.
 */
package com.lt.sdk.ad.huawei.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lt.sdk.ad.huawei.HuaweiAdCtrl;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.app.ApplicationHolder;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.listener.IActivityListener;
import com.lt.sdk.base.pub.SDKPlatform;

import java.util.Calendar;

/**
 * 功能：华为浮动Banner广告
 */
public class FloatBannerAd extends HuaweiAdHandle {
    private NativeAd floatBannerAd;
    private final Handler updateHandler = new Handler();
    /**
     * Refresh step: drops any other pending run, calls hide(), then calls show() one second later
     * through a separate Handler, so the delayed show is not cleared by removeCallbacks on
     * updateHandler.
     */
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateHandler.removeCallbacks(updateRunnable);
            hide();

            Handler delay = new Handler();
            delay.postDelayed(() -> show(), 1000L);
        }
    };
    /**
     * Rebuilt by each successful load in canvasView, and null until the first one; show, hide and
     * setViewGone only touch it when it is non-null.
     */
    private ViewGroup view;  // 广告的最顶层容器
    private long lastPauseTime = 0L; // 上次暂停时间
    /**
     * Refresh interval in seconds, multiplied by 1000 wherever it is posted as a delay in
     * milliseconds.
     */
    private int refreshTime = 30;

    @Override
    protected void doInit() {
        super.doInit();
        // Read once at init, so every later countdown uses this value.
        refreshTime = HuaweiAdCtrl.getInstance().getFloatBannerRefreshTime();
        SDKPlatform.getInstance().addActivityListener(new IActivityListener() {
            @Override
            public void onCreate() {
            }


            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void onStart() {
            }


            @Override
            public void onPause() {
                // Records the pause time and stops the pending refresh only while the banner is
                // showing, so onResume has a time to measure from.
                if (!isShow) {
                    return;
                }
                lastPauseTime = Calendar.getInstance().getTime().getTime();
                updateHandler.removeCallbacks(updateRunnable);
            }


            @Override
            public void onResume() {
                // A lastPauseTime of 0 means no pause was recorded while showing since the last
                // resume, so there is no countdown to resume.
                if (!isShow || lastPauseTime == 0) {
                    return;
                }

                long now = Calendar.getInstance().getTime().getTime();
                long timeOff = now - lastPauseTime;
                lastPauseTime = 0L;
                // Example: refreshTime 30 and a 12000 ms pause post the refresh after 30000 -
                // 12000 = 18000 ms; a 45000 ms pause posts it at once.
                if (timeOff <= refreshTime * 1000L) {  // 暂停时长未超过刷新间隔
                    updateHandler.postDelayed(updateRunnable, refreshTime * 1000L - timeOff); //继续倒计时
                } else { // 已超过刷新间隔，立即刷新
                    updateHandler.postDelayed(updateRunnable, 0L);
                }
            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void onRestart() {

            }
        });
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        // When neither flag is set, no request is made and success is reported at once, leaving
        // floatBannerAd and view untouched.
        if (!isPreload && !loadWithShow) {
            onLoad(true, "not preload");
            return;
        }

        Log.d("FloatBanner doLoad");
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(SDKPlatform.getInstance().getMainActivity(), adId);
        builder.setNativeAdLoadedListener(nativeAd -> {
            if (nativeAd == null) {
                onLoad(false, "nativeAd is null");
                return;
            }
            // The ad is stored in both fields before canvasView, which reads floatBannerAd to bind
            // the layout; load success is only reported after the view exists.
            floatBannerAd = nativeAd;
            huaweiNativeAd = nativeAd;
            Log.d("FloatBanner doLoad3");
            canvasView();
            Log.d("FloatBanner doLoad4");
            onLoad(true, null);
        }).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                onLoad(false, "onAdFailed, code:" + errorCode);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // After reporting the click or close, the banner is hidden and a new countdown
                // starts, so it comes back after refreshTime seconds.
                onClick();
                setViewGone();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onClose();
                setViewGone();
            }
        });

        final VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setAutoPlayNetwork(0)
                .setStartMuted(true)
                .build();
        final NativeAdConfiguration nativeAdConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build();
        // The loader is built after the options are set; loadAd starts the request, and results
        // arrive through the listeners set above.
        NativeAdLoader nativeAdLoader = builder.setNativeAdOptions(nativeAdConfiguration).build();
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }


    @Override
    protected void doShow() {
        super.doShow();
        // A show before any successful load has no view to display and is reported as failed.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            onShow(true, null);
            // Clearing before posting keeps at most one refresh pending on updateHandler, even
            // when doShow runs again.
            updateHandler.removeCallbacks(updateRunnable);
            updateHandler.postDelayed(updateRunnable, refreshTime * 1000L);
        } else {
            onShow(false, "view is null");
        }
    }

    @Override
    protected void doHide() {
        super.doHide();
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        // onHide is reported whether or not a view exists.
        onHide();
    }

    // 将广告设置为隐藏状态，并安排下一次刷新
    private void setViewGone() {
        // With no view, nothing is hidden and no refresh is scheduled.
        if (view != null) {
            view.setVisibility(View.GONE);
            updateHandler.removeCallbacks(updateRunnable);
            updateHandler.postDelayed(updateRunnable, refreshTime * 1000L);
        }
    }

    /**
     * resource 是通过资源名获取资源的id
     */
    private View findId(ViewGroup view, Context context, String idName) {
        //resourceId 等同于常规写法 R.id.xxxx
        int resourceId = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        // getIdentifier looks the id up by name in the app package at run time.
        return view.findViewById(resourceId);
    }

    //将布局绘制到view上面
    private void canvasView() {
        // Detaches the previous banner before a new one is inflated, so repeated loads do not
        // stack views in the activity content.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Activity context = SDKPlatform.getInstance().getMainActivity();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the new view has no parent until addContentView below.
        view = (ViewGroup) inflater.inflate(context.getResources().getIdentifier("huawei_float_banner_layout", "layout", context.getPackageName()), null);

        WindowManager wm = (WindowManager) ApplicationHolder.getCurrApplication().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;    // 数值是像素值
        int height = dm.heightPixels;  // 数值是像素值
        float density = dm.density;
        FrameLayout.LayoutParams params;
        // 横屏
        if (width > height) {
            // Landscape uses a fixed 390 x 100 dp box converted to pixels; with density 3.0 that
            // is 1170 x 300 px.
            params = new FrameLayout.LayoutParams((int) (390f * density), (int) (100f * density)); // *density将广告对应的像素值换成最终像素，不然在各种手机会有尺寸差异
        } else { // 竖屏
            // Portrait spans the full screen width in pixels with the same 100 dp height.
            params = new FrameLayout.LayoutParams(width, (int) (100f * density));
        }
        if (view.getParent() == null) {
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            context.addContentView(view, params);
        }
        view.setClickable(true);
        // Starts hidden; only doShow makes it visible.
        view.setVisibility(View.GONE);

        //自定义根布局
        NativeView containerView = (NativeView) findId(view, context, "float_banner_custom_container");

        //将 MediaView 设置给自定义的 NativeView
        containerView.setMediaView((MediaView) findId(view, context, "float_banner_img"));

        //若广告的图片或视频资源不为空，则设置给 MediaView
        if (null != floatBannerAd.getMediaContent()) {
            // When the ad has media content, the MediaView receives it; otherwise the MediaView is
            // left as inflated.
            containerView.getMediaView().setMediaContent(floatBannerAd.getMediaContent());
        }

        //绑定原生广告信息
        containerView.setNativeAd(floatBannerAd);

        //有视频时设置视频生命周期监听
        VideoOperator videoOperator = floatBannerAd.getVideoOperator();
        // The listener is attached only to ads that report a video.
        if (null != videoOperator && videoOperator.hasVideo()) {

            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    //此时代表视频播放开始了
                }

                @Override
                public void onVideoPlay() {
                    //此时代表视频正在播放
                }

                @Override
                public void onVideoEnd() {
                    //此时代表视频播放结束了
                }
            });
        }
        // The close button is looked up on the whole activity, not inside view.
        View float_banner_close = context.findViewById(context.getResources().getIdentifier("float_banner_close", "id", context.getPackageName()));
        // Reports the close and then hides the banner and starts a new countdown, the same path as
        // the SDK close event.
        float_banner_close.setOnClickListener(v -> {
            onClose();
            setViewGone();
        });
    }
}
