// Stand-in for the host SDK's Log: writes to android.util.Log under one tag.
package com.lt.sdk.base.common.log;

public class Log {
    public static final String TAG = "LTSDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
