package com.lt.sdk.ad.huawei;

import android.view.View;

import com.lt.sdk.base.common.utils.ResourceHelper;
import com.lt.sdk.base.model.AdType;

import org.cocos2dx.javascript.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example start (see the README): the host's part, with the SDK params given as -DHUAWEI_...
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // What the app's onCreate does, with the float banner switch on.
        String[] params = System.getProperties().stringPropertyNames().stream()
                .filter(key -> key.startsWith("HUAWEI_"))
                .map(key -> key + "=" + System.getProperty(key))
                .toArray(String[]::new);
        Host.configure(true, params);

        // The launcher: the splash screen, until it leaves.
        SplashAdActivity splash = Host.launchSplash();
        Host.idle(10000);
        System.out.println("started: " + shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SplashActivity game = Host.startGame().get();
        Host.idle(15000);
        for (AdType adType : AdType.values()) {
            HuaweiAdCtrl.getInstance().show(adType, "example");
            Host.idle(2000);
        }
        // The user closes the native interstitial; the host hides the banner.
        View close = game.findViewById(ResourceHelper.getIdentifier(game, "R.id.native_inters_close"));
        if (close != null) {
            close.performClick();
        }
        HuaweiAdCtrl.getInstance().hide(AdType.Banner);
        Host.idle(60000);
    }
}
