// Stand-in for Huawei's ads SDK (HiAd): its log switch and user-info setting.
package com.huawei.openalliance.ad.inter;

import android.content.Context;
import android.util.Log;

public class HiAd {
    public static HiAd getInstance(Context context) {
        return new HiAd();
    }

    public void initLog(boolean enable, int level) {
        Log.i("HiAd", "log " + (enable ? "on" : "off") + ", level " + level);
    }

    public void enableUserInfo(boolean enable) {
    }
}
