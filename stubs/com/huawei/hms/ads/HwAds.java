// Stand-in for Huawei's ads SDK (HwAds): starting it only logs.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    public static void init(Context context) {
        Log.i("HwAds", "init for " + context.getPackageName());
    }
}
