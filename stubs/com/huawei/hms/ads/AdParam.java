// Stand-in for Huawei's ads SDK (AdParam): the ad request, which the stand-in ad service answers.
package com.huawei.hms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.IntConsumer;

public class AdParam {
    /**
     * The stand-in ad service: answers later on the main thread, loaded for a non-empty ad id and
     * error code 1 (invalid request) for an empty one.
     */
    public void answer(String adId, Runnable onLoaded, IntConsumer onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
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
