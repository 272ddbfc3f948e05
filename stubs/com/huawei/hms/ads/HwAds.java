// Stand-in for Huawei's ads SDK (HwAds): starting it keeps the context and logs.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    static Context context;

    public static void init(Context context) {
        HwAds.context = context;
        Log.i("HwAds", "init for " + context.getPackageName());
    }
}
