/*
 * Robolectric tests that drive each Huawei ad type through HuaweiAdCtrl and check the events the
 * host logs and the views placed on the game activity. Each test starts a fresh host with
 * Host.start, advances the main looper with Host.idle, and reads the log with Host.log, which
 * clears it on every call.
 */
package com.lt.sdk.ad.huawei;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ads.banner.BannerView;
import com.lt.sdk.base.common.utils.ResourceHelper;
import com.lt.sdk.base.model.AdType;

import org.cocos2dx.javascript.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdHandlersTest {
    @Test
    public void intersShowsAndBringsTheDeferredFloatBanner() throws Exception {
        // Runs twice: once showing through show(AdType.Inters, ...) and once through showInters().
        for (boolean viaShowInters : new boolean[]{false, true}) {
            Host.start(true, "HUAWEI_INTERS_IDS=i1", "HUAWEI_FLOAT_BANNER_IDS=f1");
            HuaweiAdCtrl ctrl = HuaweiAdCtrl.getInstance();
            // With the flag off, 15 s pass without a float banner, although FloatBannerAdTest
            // shows it appears at 15 s otherwise.
            ctrl.setFloatBannerFlag(false);
            Host.idle(15000);
            assertFalse(Host.log().contains("FloatBanner onShow"));

            ctrl.setFloatBannerFlag(true);
            if (viaShowInters) {
                ctrl.showInters();
            } else {
                ctrl.show(AdType.Inters, "level end");
            }
            // One second is enough: the stub interstitial opens at once and closes 1000 ms later,
            // so both events are logged.
            Host.idle(1000);
            String log = Host.log();
            Host.assertInOrder(log, "Inters onShow true", "Inters onClose");
            // Only the float banner's presence is checked, not its place among the interstitial's
            // events.
            assertTrue(log.contains("FloatBanner onShow true"));
        }
    }

    @Test
    public void videoShowsRewardsAndCloses() throws Exception {
        Host.start(false, "HUAWEI_VIDEO_IDS=v1");
        HuaweiAdCtrl.getInstance().show(AdType.Video, "shop");
        Host.idle(1000);
        Host.assertInOrder(Host.log(), "Video onShow true", "Video onReward", "Video onClose");
    }

    @Test
    public void bannerShowsInTheMainActivityAndHides() throws Exception {
        SplashActivity game = Host.start(false, "HUAWEI_BANNER_IDS=b1").get();
        HuaweiAdCtrl.getInstance().show(AdType.Banner, "home");
        Host.idle(0);
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner is the last child of the content frame because BannerAd adds it with
        // addContentView.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(banner instanceof BannerView);
        assertTrue(banner.isShown());

        HuaweiAdCtrl.getInstance().hide(AdType.Banner);
        // The hide takes effect at once, without idling the looper.
        assertFalse(banner.isShown());
        assertTrue(Host.log().contains("Banner onHide"));
    }

    @Test
    public void nativeIntersShowsFullScreenAndClosesByItsButton() throws Exception {
        SplashActivity game = Host.start(false, "HUAWEI_NATIVE_INTERS_IDS=n1").get();
        HuaweiAdCtrl.getInstance().show(AdType.NativeInters, "home");
        Host.idle(0);
        View ad = game.findViewById(ResourceHelper.getIdentifier(game, "R.id.native_inters_container"));
        View root = (View) ad.getParent();
        assertTrue(ad.isShown());
        // Full screen here means the root layout's height is MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().height);

        root.findViewById(ResourceHelper.getIdentifier(game, "R.id.native_inters_close")).performClick();
        // Clicking close detaches the layout immediately.
        assertNull(root.getParent());
        assertTrue(Host.log().contains("NativeInters onClose"));
    }
}
