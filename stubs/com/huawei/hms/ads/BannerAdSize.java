// Stand-in for Huawei's ads SDK (BannerAdSize): a banner's size in dp.
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_320_50 = new BannerAdSize(50);

    private final int height;

    private BannerAdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
