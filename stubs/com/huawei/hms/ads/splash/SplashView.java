// Stand-in for Huawei's ads SDK (SplashView): shows the slogan while loading; a loaded splash ad
// shows for three seconds and is then dismissed.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    private static final long DISPLAY_TIME = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdDisplayListener adDisplayListener;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    /**
     * This setter and the logo, media-name, pause and resume calls below do nothing here, unlike
     * the SDK.
     */
    public void setAudioFocusType(int audioFocusType) {
    }

    public void setLogo(View logo) {
    }

    public void setLogoResId(int resId) {
    }

    public void setMediaNameResId(int resId) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener adDisplayListener) {
        this.adDisplayListener = adDisplayListener;
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        adParam.answer(adId, () -> {
            listener.onAdLoaded();
            adDisplayListener.onAdShowed();
            // The ad is dismissed after a fixed time, not by the SDK's own countdown or a skip.
            handler.postDelayed(listener::onAdDismissed, DISPLAY_TIME);
        }, listener::onAdFailedToLoad);
    }

    public void pauseView() {
    }

    public void resumeView() {
    }

    public void destroyView() {
        handler.removeCallbacksAndMessages(null);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdLoaded() {
        }

        public void onAdDismissed() {
        }
    }
}
