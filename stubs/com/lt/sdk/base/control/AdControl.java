// Stand-in for the host SDK's AdControl: the float banner switch that the host sets.
package com.lt.sdk.base.control;

public class AdControl {
    private static AdControl instance;
    private boolean enableFloatBanner = false;

    public static AdControl getInstance() {
        if (instance == null) {
            instance = new AdControl();
        }
        return instance;
    }

    public boolean getEnableFloatBanner() {
        return enableFloatBanner;
    }

    public void setEnableFloatBanner(boolean enableFloatBanner) {
        this.enableFloatBanner = enableFloatBanner;
    }
}
