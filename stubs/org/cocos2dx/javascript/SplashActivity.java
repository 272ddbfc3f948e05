// Stand-in for the game's activity: an empty screen that tells the host SDK of its pause and
// resume.
package org.cocos2dx.javascript;

import android.app.Activity;

import com.lt.sdk.base.pub.SDKPlatform;

public class SplashActivity extends Activity {
    @Override
    protected void onPause() {
        super.onPause();
        SDKPlatform.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKPlatform.getInstance().onResume();
    }
}
