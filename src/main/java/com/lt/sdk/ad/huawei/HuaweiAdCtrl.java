/*
 * Configures and starts the Huawei ads integration as a single shared controller. onAppCreate
 * reads ad ids, splash orientation, test mode, preload and the float-banner refresh setting from
 * the server-supplied SDK parameters. init then starts the Huawei SDK through initAdSDK, which
 * SplashAdActivity also calls, and 15 seconds later tries to show the bottom float banner. genAd
 * builds the handler for each ad type, and a float banner that could not be shown at that point is
 * retried on a later interstitial show.
 */
package com.lt.sdk.ad.huawei;

import android.os.Handler;

import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;
import com.lt.sdk.ad.huawei.ad.BannerAd;
import com.lt.sdk.ad.huawei.ad.FloatBannerAd;
import com.lt.sdk.ad.huawei.ad.IntersAd;
import com.lt.sdk.ad.huawei.ad.NativeIntersAd;
import com.lt.sdk.ad.huawei.ad.VideoAd;
import com.lt.sdk.base.app.ApplicationHolder;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.control.AdControl;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.model.SDKParams;
import com.lt.sdk.base.plugin.ad.AdCtrl;
import com.lt.sdk.base.plugin.ad.AdHandler;
import com.lt.sdk.base.server.ServerManager;

import java.util.ArrayList;
import java.util.List;

public class HuaweiAdCtrl extends AdCtrl {
    private static HuaweiAdCtrl instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static HuaweiAdCtrl getInstance() {
        if (instance == null) {
            instance = new HuaweiAdCtrl();
        }
        return instance;
    }

    //启动页id
    private String[] splashIdList;
    //是否开启开发者测试模式
    private boolean testMode = false;

    //开屏页方向
    private String splashOrientation = "portrait";

    private List<AdSDKInitListener> adSdkInitListeners = new ArrayList<>();
    private boolean isInit = false;
    private boolean initSDKSuccess = false;
    //广告是否预加载
    private boolean adPreload = false;

    /**
     * Until this runs, splashIdList is null, which SplashAdActivity treats as having no splash ad.
     * Each missing key falls back to a default: test mode off, portrait, an empty id string, 30
     * for the refresh time and preload off.
     */
    public void onAppCreate() {
        SDKParams params = ServerManager.getInstance().getSDKParams();
        testMode = params.contains("HUAWEI_TEST") ? params.getBoolean("HUAWEI_TEST") : false;
        splashOrientation = params.contains("HUAWEI_SPLASH_ORIENTATION") ? params.getString("HUAWEI_SPLASH_ORIENTATION") : "portrait";

        String tmpSplashIds = params.contains("HUAWEI_SPLASH_IDS") ? params.getString("HUAWEI_SPLASH_IDS") : "";
        splashIdList = splitAndConfuseIds(tmpSplashIds);
        String tmpBannerIds = params.contains("HUAWEI_BANNER_IDS") ? params.getString("HUAWEI_BANNER_IDS") : "";
        bannerIdList = splitAndConfuseIds(tmpBannerIds);

        String tmpIntersIds = params.contains("HUAWEI_INTERS_IDS") ? params.getString("HUAWEI_INTERS_IDS") : "";
        intersIdList = splitAndConfuseIds(tmpIntersIds);

        String tmpVideoIds = params.contains("HUAWEI_VIDEO_IDS") ? params.getString("HUAWEI_VIDEO_IDS") : "";
        videoIdList = splitAndConfuseIds(tmpVideoIds);

        String tmpNativeIntersIds = params.contains("HUAWEI_NATIVE_INTERS_IDS") ? params.getString("HUAWEI_NATIVE_INTERS_IDS") : "";
        nativeIntersIdList = splitAndConfuseIds(tmpNativeIntersIds);

        String tmpFloatBannerIds = params.contains("HUAWEI_FLOAT_BANNER_IDS") ? params.getString("HUAWEI_FLOAT_BANNER_IDS") : "";
        floatBannerIdList = splitAndConfuseIds(tmpFloatBannerIds);

        floatBannerRefreshTime = params.contains("HUAWEI_FLOAT_BANNER_REFRESH_TIME") ? params.getInt("HUAWEI_FLOAT_BANNER_REFRESH_TIME") : 30;

        adPreload = params.contains("HUAWEI_AD_PRELOAD") ? params.getBoolean("HUAWEI_AD_PRELOAD") : false;
    }

    @Override
    public void init() {
        // In the shown initAdSDK this callback runs synchronously inside the call, always with
        // true.
        initAdSDK(flag -> {
            if (flag) {
                onInitSuccess();
                // new Handler() binds to the calling thread's Looper, so the float-banner check
                // runs on that thread 15000 ms after init succeeds.
                Handler mainHandler = new Handler();
                mainHandler.postDelayed(() -> {
                    // When the switch is off or there is no float-banner id, showFloatBannerFail
                    // stays false, so later interstitials do not retry.
                    if (!AdControl.getInstance().getEnableFloatBanner() ||
                            floatBannerIdList == null ||
                            floatBannerIdList.length <= 0) {
                        Log.d("底部悬浮banner广告开关未打开 或广告id为空");
                        return;
                    }
                    if (getFloatBannerFlag()) {
                        showFloatBanner();
                    } else {
                        // Records the missed show so that show(Inters) or showInters can retry it
                        // once getFloatBannerFlag allows.
                        showFloatBannerFail = true;
                    }

                }, 15000);
            }
        });
    }

    /**
     * Set only by the delayed attempt in init; cleared as soon as a later interstitial show
     * displays the float banner.
     */
    private boolean showFloatBannerFail = false;

    /**
     * Starts the SDK once and passes the result to listeners. The first call registers its
     * listener, sets isInit, initialises the SDK (with level-3 logging in test mode) and calls
     * every registered listener with true. Later calls return early: if initSDKSuccess is already
     * true they answer the new listener at once, otherwise they append it. Listeners are never
     * removed from the list.
     */
    public void initAdSDK(AdSDKInitListener initListener) {
        if (isInit) {
            if (adSdkInitListeners.size() > 0) {
                if (initSDKSuccess) {
                    initListener.onInitResult(true);
                } else {
                    adSdkInitListeners.add(initListener);
                }
            }
            return;
        }
        adSdkInitListeners.add(initListener);
        isInit = true;
        HwAds.init(ApplicationHolder.getCurrApplication());//初始化华为广告sdk
        if (testMode) {//测试模式
            HiAd.getInstance(ApplicationHolder.getCurrApplication()).initLog(true, 3);//开启日志
        }
        // Set before notifying, so a listener that calls initAdSDK again is answered directly
        // instead of being appended to the list while it is being iterated.
        initSDKSuccess = true;
        for (AdSDKInitListener adSDKInitListener : adSdkInitListeners) {
            adSDKInitListener.onInitResult(true);
        }
    }

    @Override
    protected AdHandler genAd(AdInstType adInstType) {
        // Any instance type without a case here gets null, so only these five types have a Huawei
        // handler.
        switch (adInstType) {
            case Inters:
                return new IntersAd();
            case Video:
                return new VideoAd();
            case Banner:
                return new BannerAd();
            case NativeInters:
                return new NativeIntersAd();
            case FloatBanner:
                return new FloatBannerAd();
            default:
                break;
        }
        return null;
    }

    @Override
    public void show(AdType adType, String loc) {
        // The base show runs first. Only interstitial requests then retry a float banner that init
        // left pending.
        super.show(adType, loc);
        switch (adType) {
            case Inters:
                if (showFloatBannerFail && getFloatBannerFlag()) {

                    showFloatBanner();
                    showFloatBannerFail = false;
                }
                break;
        }
    }

    @Override
    public void showInters() {
        super.showInters();
        if (showFloatBannerFail && getFloatBannerFlag()) {
            showFloatBanner();
            showFloatBannerFail = false;
        }
    }

    public interface AdSDKInitListener {
        void onInitResult(boolean flag);
    }

    /**
     * Overwritten by onAppCreate; it stays 30 only when HUAWEI_FLOAT_BANNER_REFRESH_TIME is
     * absent.
     */
    private int floatBannerRefreshTime = 30;

    public int getFloatBannerRefreshTime() {
        return floatBannerRefreshTime;
    }

    public String[] getSplashIdList() {
        return splashIdList;
    }

    public String getSplashOrientation() {
        return splashOrientation;
    }

    public boolean isAdPreload() {
        return adPreload;
    }
}
