/*
 * Tests HuaweiAdCtrl's configuration, SDK start, load modes and revenue against the stub ads SDK.
 * The stub service answers on a later main-looper turn: code 2 when offline, code 1 for an empty
 * id, and a load otherwise. Network state is switched through Robolectric's ConnectivityManager
 * shadow to make loads fail.
 */
package com.lt.sdk.ad.huawei;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lt.sdk.base.common.utils.ResourceHelper;
import com.lt.sdk.base.model.AdType;

import org.cocos2dx.javascript.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;

@RunWith(RobolectricTestRunner.class)
public class HuaweiAdCtrlTest {
    private static HuaweiAdCtrl ctrl() {
        return HuaweiAdCtrl.getInstance();
    }

    @Test
    public void configureReadsEveryKeyOrItsDefault() throws Exception {
        // "s1, s2" yields s1 and s2, so spaces after the commas are trimmed.
        Host.configure(false, "HUAWEI_SPLASH_IDS=s1, s2", "HUAWEI_SPLASH_ORIENTATION=landscape",
                "HUAWEI_FLOAT_BANNER_REFRESH_TIME=45", "HUAWEI_AD_PRELOAD=true");
        assertArrayEquals(new String[]{"s1", "s2"}, ctrl().getSplashIdList());
        assertEquals("landscape", ctrl().getSplashOrientation());
        assertEquals(45, ctrl().getFloatBannerRefreshTime());
        assertTrue(ctrl().isAdPreload());

        // With no params each getter returns its default: no splash ids, portrait, a 30 s refresh
        // and preload off.
        Host.configure(false);
        assertEquals(0, ctrl().getSplashIdList().length);
        assertEquals("portrait", ctrl().getSplashOrientation());
        assertEquals(30, ctrl().getFloatBannerRefreshTime());
        assertFalse(ctrl().isAdPreload());
    }

    @Test
    public void initStartsTheSdkOnceAndLoadsEachTypeWithIds() throws Exception {
        Host.configure(false, "HUAWEI_INTERS_IDS=i1", "HUAWEI_VIDEO_IDS=v1");
        List<Boolean> answers = new ArrayList<>();
        // Two initAdSDK calls before the game starts: both callbacks get true, but the stub's
        // HwAds.init logs only once.
        ctrl().initAdSDK(answers::add);
        ctrl().initAdSDK(answers::add);
        Host.startGame();
        assertEquals("[true, true]", answers.toString());
        assertEquals(1, getLogsForTag("HwAds").size());
        // HiAd entries appear only with HUAWEI_TEST set, as the end of the test checks.
        assertEquals(0, getLogsForTag("HiAd").size());
        String log = Host.log();
        assertTrue(log.contains("Inters load i1 plugName=huawei"));
        assertTrue(log.contains("Video load v1"));
        // Only types with ids load; banner and native interstitial have none here.
        assertFalse(log.contains("Banner") || log.contains("NativeInters"));

        Host.start(false, "HUAWEI_TEST=true");
        assertEquals(1, getLogsForTag("HiAd").size());
    }

    @Test
    public void loadModes() throws Exception {
        ConnectivityManager network = Host.start(false, "HUAWEI_INTERS_IDS=i1").get().getSystemService(ConnectivityManager.class);
        // Without preload, init reports success without sending a request.
        assertTrue(Host.log().contains("Inters onLoad true not preload"));
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the stub answer with code 2, so the load triggered by the
        // show fails and the show reports "preload fail".
        shadowOf(network).setActiveNetworkInfo(null);
        ctrl().show(AdType.Inters, "menu");
        Host.idle(0);
        String log = Host.log();
        assertTrue(log.contains("Inters onLoad false onAdFailed, code:2"));
        assertTrue(log.contains("Inters onShow false preload fail"));

        // Back online, the next show loads again before it shows.
        shadowOf(network).setActiveNetworkInfo(online);
        ctrl().show(AdType.Inters, "menu");
        Host.idle(0);
        log = Host.log();
        // No "not loaded" entry: the show waits for its load and then shows.
        assertFalse(log.contains("not loaded"));
        Host.assertInOrder(log, "Inters onLoad true null", "Inters onShow true null");

        // With preload, ads load at init and a show shows the loaded one.
        Host.start(false, "HUAWEI_INTERS_IDS=i1", "HUAWEI_AD_PRELOAD=true");
        assertTrue(Host.log().contains("Inters onLoad true null"));
        ctrl().show(AdType.Inters, "menu");
        Host.idle(0);
        log = Host.log();
        assertTrue(log.contains("Inters onShow true null"));
        // The show uses the ad loaded at init, so no load is logged at show time.
        assertFalse(log.contains("onLoad"));
    }

    @Test
    public void revenueIsTheNativeAdsPrice() throws Exception {
        // The trailing comma leaves an empty second id after n1.
        SplashActivity game = Host.start(false, "HUAWEI_NATIVE_INTERS_IDS=n1,").get();
        // Before any native ad has loaded, revenue and ecpm are 0.0.
        assertTrue(Host.log().contains("onLoad true not preload plugName=huawei revenue=0.0 ecpm=0.0"));
        ctrl().show(AdType.NativeInters, "menu");
        Host.idle(0);
        // The revenue 0.002 is the ecpm of 2.0 divided by 1000.
        assertTrue(Host.log().contains("onShow true null plugName=huawei revenue=0.002 ecpm=2.0"));

        // The next id is empty: its failed load drops the native ad.
        game.findViewById(ResourceHelper.getIdentifier(game, "R.id.native_inters_close")).performClick();
        ctrl().show(AdType.NativeInters, "menu");
        Host.idle(0);
        // Code 1 is the stub's answer for an empty id.
        assertTrue(Host.log().contains("onLoad false onAdFailed, code:1 plugName=huawei revenue=0.0 ecpm=0.0"));
    }
}
