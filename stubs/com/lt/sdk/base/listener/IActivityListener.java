// Stand-in for the host SDK's IActivityListener: the main activity's lifecycle.
package com.lt.sdk.base.listener;

import android.content.Intent;

public interface IActivityListener {
    void onCreate();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onRestart();
}
