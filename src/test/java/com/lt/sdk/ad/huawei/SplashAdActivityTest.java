/*
 * Tests when the splash screen hands over to the game activity. gameStarted reads the next
 * activity Robolectric recorded as started from the splash and checks that it is SplashActivity.
 * Each case configures the host before launching a fresh splash.
 */
package com.lt.sdk.ad.huawei;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.cocos2dx.javascript.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
    private static boolean gameStarted(SplashAdActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(SplashActivity.class.getName());
    }

    @Test
    public void noIdsOrAnEmptyFirstIdGoStraightToTheGame() throws Exception {
        // No ids, and a list whose first id is empty: both start the game and finish the splash
        // without any idling.
        for (String[] params : new String[][]{{}, {"HUAWEI_SPLASH_IDS=,s1"}}) {
            Host.configure(false, params);
            SplashAdActivity splash = Host.launchSplash();
            assertTrue(gameStarted(splash));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void firstLaunchLeavesAtTheTimeoutLaterOnesOnDismissal() throws Exception {
        Host.configure(false, "HUAWEI_SPLASH_IDS=s1,s2");
        SplashAdActivity first = Host.launchSplash();
        // On the first launch the game has started within 600 ms, through the timeout.
        Host.idle(600);
        assertTrue(gameStarted(first));
        assertTrue(Host.log().contains("huawei splash timeout..."));

        SplashAdActivity later = Host.launchSplash();
        // On a later launch the game has not started at 2.9 s but has by 3.1 s, after the ad is
        // dismissed.
        Host.idle(2900);
        assertFalse(gameStarted(later));
        Host.idle(200);
        assertTrue(gameStarted(later));
        assertTrue(Host.log().contains("onAdDismissed"));
    }

    @Test
    public void landscapeOnlyWhenConfigured() throws Exception {
        Host.configure(false, "HUAWEI_SPLASH_IDS=s1", "HUAWEI_SPLASH_ORIENTATION=landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, Host.launchSplash().getRequestedOrientation());
        // An unknown orientation value falls back to portrait; only "landscape" switches.
        Host.configure(false, "HUAWEI_SPLASH_IDS=s1", "HUAWEI_SPLASH_ORIENTATION=sideways");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, Host.launchSplash().getRequestedOrientation());
    }
}
