// Stand-in for the host SDK's AdHandler: the load/show cycle that a plug-in's handler overrides.
// Each load takes the next id in turn, a closed ad loads the next, and every event is reported
// (logged) with genAdParams().
package com.lt.sdk.base.plugin.ad;

import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdParams;

public class AdHandler {
    protected boolean isShow = false;
    private AdInstType adInstType;
    private String[] ids;
    private int nextId = 0;
    private boolean loaded = false;

    public void init(AdInstType adInstType, String[] ids) {
        this.adInstType = adInstType;
        this.ids = ids;
        doInit();
        load();
    }

    protected void doInit() {
    }

    public void load() {
        loaded = false;
        String adId = ids[nextId];
        nextId = (nextId + 1) % ids.length;
        report("load " + adId);
        doLoad(adId);
    }

    protected void doLoad(String adId) {
    }

    protected void onLoad(boolean suc, String msg) {
        loaded = suc;
        report("onLoad " + suc + " " + msg);
    }

    /**
     * Shows a loaded ad, else reports a failed show and loads again.
     */
    public void show() {
        if (loaded) {
            doShow();
        } else {
            onShow(false, "not loaded");
            load();
        }
    }

    protected void doShow() {
    }

    protected void onShow(boolean suc, String msg) {
        isShow = suc;
        report("onShow " + suc + " " + msg);
    }

    public void hide() {
        doHide();
    }

    protected void doHide() {
    }

    protected void onHide() {
        isShow = false;
        report("onHide");
    }

    protected void onClick() {
        report("onClick");
    }

    protected void onReward() {
        report("onReward");
    }

    protected void onClose() {
        isShow = false;
        report("onClose");
        load();
    }

    protected AdParams genAdParams() {
        return new AdParams();
    }

    private void report(String event) {
        Log.d(adInstType + " " + event + " " + genAdParams());
    }
}
