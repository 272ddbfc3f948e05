/*
 * Shows a Huawei splash ad at launch and then hands over to the game's own launch activity.
 * onCreate takes the first configured splash id, starts the SDK through HuaweiAdCtrl, and loads
 * the ad into a view built from resources looked up by name. Load failure, dismissal, a timeout,
 * or coming back after being stopped all lead to jump(), whose hasPaused guard stops repeats.
 * Without an id, or in multi-window mode, the activity goes straight to the game.
 */
package com.lt.sdk.ad.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.huawei.openalliance.ad.inter.HiAd;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.common.utils.ResourceHelper;
import com.lt.sdk.base.common.utils.StoreUtils;

public class SplashAdActivity extends Activity {

    private SplashView splashAdView;
    private static final int MSG_AD_TIMEOUT = 1001;
    private String splashAdId = "";
    private boolean hasPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before any content view. On KitKat and later the navigation bar is
        // also made translucent.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        String[] splashIds = HuaweiAdCtrl.getInstance().getSplashIdList();
        if (splashIds == null || splashIds.length == 0) {
            startGameActivity();
            return;
        }
        // Only the first configured id is used; the rest of the list is ignored here.
        splashAdId = splashIds[0];
        if (TextUtils.isEmpty(splashAdId)) {
            startGameActivity();
            return;
        }
        // Loading waits for the SDK. With the shown initAdSDK, this callback runs at once with
        // true.
        HuaweiAdCtrl.getInstance().initAdSDK(flag -> {
            if (flag) {
                loadSplashAd();
            } else {
                startGameActivity();
            }
        });
    }

    private void loadSplashAd() {
        // In multi-window mode the ad is skipped entirely.
        if (isMultiWindows()) {
            //不支持多开
            startGameActivity();
            return;
        }
        HiAd.getInstance(this).enableUserInfo(true);
        setContentView(ResourceHelper.getIdentifier(this, "R.layout.huawei_splash_layout"));
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Only the exact string "landscape" switches orientation. Any other value, such as
        // "Landscape", stays portrait, and the same orientation is passed to load.
        if (HuaweiAdCtrl.getInstance().getSplashOrientation().equals("landscape")) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        this.setRequestedOrientation(orientation);

        splashAdView = findViewById(ResourceHelper.getIdentifier(this, "R.id.huawei_splash_view"));
        // 设置口号区资源id
        splashAdView.setSloganResId(ResourceHelper.getIdentifier(this, "R.drawable.default_slogan"));
        // 设置声音与焦点关系
        splashAdView.setAudioFocusType(1);
        // 设置开发者个性化布局容器来展示广告标识与广告隐私按钮
        splashAdView.setLogo(findViewById(ResourceHelper.getIdentifier(this, "R.id.huawei_splash_logo")));

        // 设置应用Logo资源id
        splashAdView.setLogoResId(ResourceHelper.getIdentifier(this, "R.drawable.huawei_app_logo"));
        // 设置媒体名称资源id
        splashAdView.setMediaNameResId(ResourceHelper.getIdentifier(this, "R.string.huawei_app_name"));
        splashAdView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                // 开屏广告展示时触发
            }

            @Override
            public void onAdClick() {
                // 用户点击开屏广告时触发
            }
        });

        splashAdView.load(this.splashAdId, orientation, new AdParam.Builder().build(),
                new SplashView.SplashAdLoadListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failure and dismissal both leave through jump(), so together they still
                        // open the game only once.
                        super.onAdFailedToLoad(errorCode);
                        Log.e("onAdFailedToLoad, code:" + errorCode);
                        jump();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.d("onAdLoaded");
                    }

                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        Log.d("onAdDismissed");
                        jump();
                    }
                });
        // On the very first run (stored count 0) the wait is only 500 ms and the count becomes 1.
        // Because the count is raised only from 0, every later run waits 10000 ms.
        long AD_TIMEOUT = 10000;
        long times = StoreUtils.getLong(SplashAdActivity.this, "splashShowTimes", 0);
        if (times <= 0) {
            AD_TIMEOUT = 500;
            times++;
            StoreUtils.putlong(SplashAdActivity.this, "splashShowTimes", times);
        }
        //广告展示超时后，主动调用jump方法，进入app主页
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Clearing first keeps at most one pending timeout, even if this runs again.
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
    }

    /**
     * Created with the activity on the main thread, so the timeout is handled there. It jumps only
     * while the window has focus; otherwise the timeout is ignored.
     */
    private final Handler timeoutHandler = new Handler(msg -> {
        if (SplashAdActivity.this.hasWindowFocus()) {
            Log.d("huawei splash timeout...");
            jump();
        }
        return false;
    });

    @Override
    protected void onStop() {
        // Stopping cancels the timeout and sets hasPaused, so callbacks that arrive while the
        // activity is in the background do not start the game.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the background clears the guard and goes straight on to the game rather
        // than waiting for the ad.
        hasPaused = false;
        jump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAdView != null) {
            splashAdView.destroyView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splashAdView != null) {
            splashAdView.pauseView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashAdView != null) {
            splashAdView.resumeView();
        }
    }

    /**
     * 判断是否多开
     */
    private boolean isMultiWindows() {
        // isInMultiWindowMode exists only from Android N, so older versions always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInMultiWindowMode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转到主页，并关闭当前页，不允许再回来
     */
    private void jump() {
        // hasPaused also acts as a once-only guard: the first caller sets it, and later calls from
        // the timeout, dismissal or failure do nothing.
        if (!hasPaused) {
            hasPaused = true;
            startGameActivity();
            finish();
        }
    }

    private void startGameActivity() {
        try {
            // The target activity is resolved by class name at run time. If it cannot be found,
            // the exception is only printed and this activity stays open.
            Class<?> clazz = Class.forName("org.cocos2dx.javascript.SplashActivity");
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
