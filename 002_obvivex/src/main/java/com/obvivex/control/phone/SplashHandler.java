/*
 * Splash navigation by code. 1 clears active and opens the remote-device screen. 2 opens the home
 * screen, passing the stored device only after a connect success.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.util.Log2;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Log2.info("跳转连接页面");
                activity.active = false;
                activity.startRemoteDeviceActivity();
                break;
            case 2:
                // Without a stored device or a success broadcast, home still opens, but with null.
                // Both branches log the same text.
                if (activity.connectDevice != null && activity.active) {
                    Log2.info("跳转首页");
                    activity.startHomeActivity(activity.connectDevice);
                } else {
                    Log2.info("跳转首页");
                    activity.startHomeActivity(null);
                }
                break;
        }
    }
}
