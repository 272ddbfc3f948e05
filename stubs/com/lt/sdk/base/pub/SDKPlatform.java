// Stand-in for the host SDK's SDKPlatform: the main activity, and its pause and resume handed on
// to the activity listeners.
package com.lt.sdk.base.pub;

import android.app.Activity;

import com.lt.sdk.base.listener.IActivityListener;

import java.util.ArrayList;
import java.util.List;

public class SDKPlatform {
    private static SDKPlatform instance;
    private final List<IActivityListener> activityListeners = new ArrayList<>();
    private Activity mainActivity;

    public static SDKPlatform getInstance() {
        if (instance == null) {
            instance = new SDKPlatform();
        }
        return instance;
    }

    public void addActivityListener(IActivityListener listener) {
        activityListeners.add(listener);
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onPause() {
        for (IActivityListener listener : activityListeners) {
            listener.onPause();
        }
    }

    public void onResume() {
        for (IActivityListener listener : activityListeners) {
            listener.onResume();
        }
    }
}
