/*
 * Timing tests for the float banner, driven only through Host and the main looper's virtual clock.
 * The banner is looked up by its container id in the game activity, and null from findViewById
 * means it was never added.
 */
package com.lt.sdk.ad.huawei;

import android.view.View;

import com.lt.sdk.base.common.utils.ResourceHelper;

import org.cocos2dx.javascript.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FloatBannerAdTest {
    private static final String IDS = "HUAWEI_FLOAT_BANNER_IDS=f1";

    private static View banner(SplashActivity game) {
        return game.findViewById(ResourceHelper.getIdentifier(game, "R.id.float_banner_custom_container"));
    }

    @Test
    public void showsAfter15sAndRefreshes() throws Exception {
        SplashActivity game = Host.start(true, IDS).get();
        // 14.9 s shows nothing; another 0.1 s reaches the 15 s mark and the banner appears.
        Host.idle(14900);
        assertNull(banner(game));
        Host.idle(100);
        View first = banner(game);
        assertTrue(first.isShown());

        // With the default refresh time of 30 s, the first banner is hidden at 45 s, and within
        // one more second a different view is shown.
        Host.idle(30000);
        assertFalse(first.isShown());
        Host.idle(1000);
        assertTrue(banner(game).isShown());
        assertNotSame(first, banner(game));
    }

    @Test
    public void keepsTheCountdownAcrossPauseAndResume() throws Exception {
        // The pause is measured on the wall clock (Calendar), so it really passes: with a refresh
        // time of 3 s, a 1.2 s pause leaves 1.8 s after the resume.
        ActivityController<SplashActivity> game = Host.start(true, IDS, "HUAWEI_FLOAT_BANNER_REFRESH_TIME=3");
        Host.idle(15000 + 500);
        game.pause();
        // Thread.sleep moves the wall clock and idle moves the looper clock by the same 1.2 s,
        // keeping the two in step.
        Thread.sleep(1200);
        Host.idle(1200);
        game.resume();
        Host.idle(1500);
        // 1.5 s after the resume, under the 1.8 s left, the banner is still shown; at 2.0 s the
        // refresh has hidden it.
        assertTrue(banner(game.get()).isShown());
        Host.idle(500);
        assertFalse(banner(game.get()).isShown());
    }

    @Test
    public void closeButtonHidesUntilTheNextRefresh() throws Exception {
        SplashActivity game = Host.start(true, IDS, "HUAWEI_FLOAT_BANNER_REFRESH_TIME=10").get();
        Host.idle(15000);
        // Clears the log so the next read starts with the close event.
        Host.log();
        game.findViewById(ResourceHelper.getIdentifier(game, "R.id.float_banner_close")).performClick();
        assertFalse(banner(game).isShown());
        assertTrue(Host.log().startsWith("FloatBanner onClose"));
        // With a 10 s refresh time, 11 s later the next refresh has shown the banner again.
        Host.idle(10000 + 1000);
        assertTrue(banner(game).isShown());
    }

    @Test
    public void nothingShowsWithTheSwitchOffOrNoIds() throws Exception {
        // First the switch off with ids, then the switch on without ids: neither shows a banner
        // within 60 s.
        SplashActivity game = Host.start(false, IDS).get();
        Host.idle(60000);
        assertNull(banner(game));

        game = Host.start(true).get();
        Host.idle(60000);
        assertNull(banner(game));
    }
}
