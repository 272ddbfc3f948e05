// Stand-in for Huawei's ads SDK (AdParam): the ad request, which the stand-in ad service answers.
package com.huawei.hms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public class AdParam {
    /**
     * The stand-in ad service: answers later on the main thread, error code 2 (network error)
     * offline, loaded for a non-empty ad id and error code 1 (invalid request) for an empty one.
     */
    public void answer(String adId, Runnable onLoaded, IntConsumer onFailed) {
        NetworkInfo network = ((ConnectivityManager) HwAds.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (network == null || !network.isConnected()) {
                onFailed.accept(2);
            } else if (TextUtils.isEmpty(adId)) {
                onFailed.accept(1);
            } else {
                onLoaded.run();
            }
        });
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
