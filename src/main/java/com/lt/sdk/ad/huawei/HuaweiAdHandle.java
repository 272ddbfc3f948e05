/*
 * Base ad handler shared by the Huawei ad types, adding on-demand loading and price reporting to
 * AdHandler. When preloading is off, show() first triggers a load, and the result of that load
 * drives the actual display. loadWithShow marks that a load belongs to a pending show. genAdParams
 * reports the held native ad's price as revenue.
 */
package com.lt.sdk.ad.huawei;

import android.text.TextUtils;

import com.huawei.hms.ads.nativead.NativeAd;
import com.lt.sdk.base.model.AdParams;
import com.lt.sdk.base.plugin.ad.AdHandler;

public class HuaweiAdHandle extends AdHandler {

    //huawei广告 相关变量
    protected String adId;
    protected NativeAd huaweiNativeAd;
    protected boolean isPreload = false;//广告是否预加载 默认否
    protected boolean loadWithShow = false;//预加载失败-是否 在显示的时候加载
    protected boolean loadSuccess2show = false;//是否显示失败，如果失败的话,需要再次加载不显示 然后再显示广告

    /**
     * Null or empty text gives 0.0. Any other text goes to Double.parseDouble, which throws
     * NumberFormatException if it is not a number.
     */
    private double str2Double(String str) {
        if (null == str || TextUtils.isEmpty(str)) {
            return 0.0;
        }
        return Double.parseDouble(str);
    }

    @Override
    protected void doInit() {
        super.doInit();
        // Copied from the controller at init, so onAppCreate must already have read the preload
        // switch.
        isPreload = HuaweiAdCtrl.getInstance().isAdPreload();
    }

    @Override
    protected AdParams genAdParams() {
        AdParams adParams = super.genAdParams()
                .setAdPlugName("huawei");
        if (null != huaweiNativeAd) {
            // The price is taken as revenue and multiplied by 1000 for eCPM: a price of "0.02"
            // gives revenue 0.02 and eCPM 20.0.
            adParams
                    .setRevenue(str2Double(huaweiNativeAd.getPrice()))
                    .setEcpm(str2Double(huaweiNativeAd.getPrice()) * 1000);
        } else {
            adParams
                    .setRevenue(0)
                    .setEcpm(0);
        }
        return adParams;
    }

    @Override
    protected void doLoad(String adId) {
        super.doLoad(adId);
        // A load from show() passes this.adId anyway. An outside load stores its id, so a later
        // show() can load it again.
        if (!loadWithShow) {
            this.adId = adId;
        }
    }

    @Override
    protected void onLoad(boolean suc, String msg) {
        if (!suc) {
            // Drops the native ad on failure, so genAdParams reports zero revenue.
            huaweiNativeAd = null;
        }
        if (isPreload) {
            super.onLoad(suc, msg);
        } else {
            // Trace without preload: show() sets loadWithShow and loads. Success here reports the
            // load and calls show() again, which now reaches super.show() because loadWithShow is
            // true. Failure reports a failed load and a failed show.
            if (suc && loadWithShow) {
                //播放广告
                super.onLoad(true, msg);
                show();
            } else if (loadWithShow) {
                //非预加载 并且加载失败 回调加载相关
                loadWithShow = false;
                super.onLoad(false, msg);
                onShow(false, "preload fail");
            } else {
                // A load not tied to a pending show is reported as it came.
                super.onLoad(suc, msg);
            }
        }
    }

    @Override
    public void show() {
        if (!isPreload) {
            if (!loadWithShow) {
                //非预加载
                loadWithShow = true;
                doLoad(adId);
                return;
            }
        }
        super.show();
    }

    @Override
    protected void onShow(boolean suc, String msg) {
        // Success resets the flag here, and a failed load from show() in onLoad(), so the next
        // show() loads again.
        if (suc) {
            //显示成功 将是否加载成功重新置为false
            loadWithShow = false;
        }
        super.onShow(suc, msg);
    }

}
