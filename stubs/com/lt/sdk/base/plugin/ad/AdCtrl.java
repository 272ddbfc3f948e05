// Stand-in for the host SDK's AdCtrl: the ad ids, one handler for each ad type that has ids, and
// the calls by which the host shows and hides ads.
package com.lt.sdk.base.plugin.ad;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;

import java.util.EnumMap;
import java.util.Map;

public abstract class AdCtrl {
    protected String[] bannerIdList;
    protected String[] intersIdList;
    protected String[] videoIdList;
    protected String[] nativeIntersIdList;
    protected String[] floatBannerIdList;
    private final Map<AdInstType, AdHandler> adHandlers = new EnumMap<>(AdInstType.class);
    private boolean floatBannerFlag = true;

    public abstract void init();

    protected abstract AdHandler genAd(AdInstType adInstType);

    /**
     * Splits the comma-separated ids, keeping empty ones in their place. It decodes nothing.
     */
    protected String[] splitAndConfuseIds(String ids) {
        if (ids == null || ids.trim().isEmpty()) {
            return new String[0];
        }
        String[] idList = ids.split(",", -1);
        for (int i = 0; i < idList.length; i++) {
            idList[i] = idList[i].trim();
        }
        return idList;
    }

    /**
     * Creates a handler for each ad type that has ids, and starts its first load. idLists follows
     * AdInstType's order.
     */
    public void onInitSuccess() {
        String[][] idLists = {intersIdList, videoIdList, bannerIdList, nativeIntersIdList, floatBannerIdList};
        for (AdInstType adInstType : AdInstType.values()) {
            String[] ids = idLists[adInstType.ordinal()];
            AdHandler adHandler = ids == null || ids.length == 0 ? null : genAd(adInstType);
            if (adHandler != null) {
                adHandlers.put(adInstType, adHandler);
                adHandler.init(adInstType, ids);
            }
        }
    }

    public void show(AdType adType, String loc) {
        Log.d("show " + adType + " at " + loc);
        show(AdInstType.valueOf(adType.name()));
    }

    public void hide(AdType adType) {
        AdHandler adHandler = adHandlers.get(AdInstType.valueOf(adType.name()));
        if (adHandler != null) {
            adHandler.hide();
        }
    }

    public void showInters() {
        show(AdInstType.Inters);
    }

    public void showFloatBanner() {
        show(AdInstType.FloatBanner);
    }

    private void show(AdInstType adInstType) {
        AdHandler adHandler = adHandlers.get(adInstType);
        if (adHandler == null) {
            Log.e("no " + adInstType + " ad to show");
            return;
        }
        adHandler.show();
    }

    /**
     * Whether the host lets the float banner show now; true until the host says otherwise.
     */
    public boolean getFloatBannerFlag() {
        return floatBannerFlag;
    }

    public void setFloatBannerFlag(boolean floatBannerFlag) {
        this.floatBannerFlag = floatBannerFlag;
    }
}
