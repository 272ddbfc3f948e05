/*
 * Test helper that plays the host app. configure resets the HuaweiAdCtrl and SDKPlatform
 * singletons through reflection, installs the Robolectric application and the SDK params, sets the
 * float banner switch and calls onAppCreate. startGame then makes a SplashActivity the main
 * activity and calls init. configure has to run before startGame or launchSplash, which read the
 * state it sets. idle advances the main looper's clock, and log reads and then clears what was
 * logged under the SDK's tag.
 */
package com.lt.sdk.ad.huawei;

import android.os.Looper;

import com.lt.sdk.base.app.ApplicationHolder;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.control.AdControl;
import com.lt.sdk.base.model.SDKParams;
import com.lt.sdk.base.pub.SDKPlatform;
import com.lt.sdk.base.server.ServerManager;

import org.cocos2dx.javascript.SplashActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for the tests and the example.
 */
final class Host {
    /** Fresh singletons, the application, the SDK params ("KEY=value"), the switch, onAppCreate(). */
    static void configure(boolean enableFloatBanner, String... keyValues) throws Exception {
        // Nulling each private static instance field lets the next getInstance build a fresh
        // object, so no state carries over between tests or between two configure calls in one
        // test.
        for (Class<?> singleton : new Class<?>[]{HuaweiAdCtrl.class, SDKPlatform.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Map<String, String> params = new HashMap<>();
        for (String keyValue : keyValues) {
            // Splits at the first '=' only, so "HUAWEI_SPLASH_IDS=s1, s2" gives the key and "s1,
            // s2". An argument without '=' throws at pair[1], and a repeated key keeps its last
            // value.
            String[] pair = keyValue.split("=", 2);
            params.put(pair[0], pair[1]);
        }
        ApplicationHolder.setCurrApplication(RuntimeEnvironment.getApplication());
        ServerManager.getInstance().setSDKParams(new SDKParams(params));
        AdControl.getInstance().setEnableFloatBanner(enableFloatBanner);
        HuaweiAdCtrl.getInstance().onAppCreate();
    }

    static ActivityController<SplashActivity> start(boolean enableFloatBanner, String... keyValues) throws Exception {
        configure(enableFloatBanner, keyValues);
        return startGame();
    }

    /** The game activity as main activity, then init(). */
    static ActivityController<SplashActivity> startGame() {
        ActivityController<SplashActivity> game = Robolectric.buildActivity(SplashActivity.class).setup();
        // Set before init so that the ad handles, which draw on the main activity, can find it.
        SDKPlatform.getInstance().setMainActivity(game.get());
        HuaweiAdCtrl.getInstance().init();
        // idle(0) runs the tasks already posted, such as the stub service's load answers, without
        // moving the clock.
        idle(0);
        return game;
    }

    /** The splash screen, launched as Android does it, with its window given focus. */
    static SplashAdActivity launchSplash() {
        ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class).setup();
        splash.windowFocusChanged(true);
        return splash.get();
    }

    static void idle(long millis) {
        // Runs every main-looper task that falls due within the given time on the virtual clock;
        // no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The events the host reported since the last call, a line each. */
    static String log() {
        // Only entries under Log.TAG are returned, but clear drops every tag, so each call returns
        // just what came after the previous call.
        String log = ShadowLog.getLogsForTag(Log.TAG).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
        ShadowLog.clear();
        return log;
    }

    static void assertInOrder(String log, String... events) {
        int from = 0;
        for (String event : events) {
            // Each search starts at the previous match, so the events must appear in the given
            // order: A then B in the log "B A" fails at B.
            from = log.indexOf(event, from);
            assertTrue(event + " in order in:\n" + log, from >= 0);
        }
    }
}
