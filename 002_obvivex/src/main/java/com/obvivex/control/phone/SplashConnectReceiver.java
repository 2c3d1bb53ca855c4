/*
 * Listens for the connect-success broadcast and sets the splash activity's active flag.
 * SplashHandler's message 2 reads that flag to decide whether to pass the connected device on.
 */
package com.obvivex.control.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivex.control.phone.util.Log2;

class SplashConnectReceiver extends BroadcastReceiver {
    final SplashActivity activity;

    SplashConnectReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log2.infoWithTag("*connectReceiver*", action);
        // Any other action is only logged.
        if (action != null && !"".equals(action)
                && action.equals("REMOTE_CONNECT_MSG_SUCCESS")) {
            Log2.infoWithTag("*connectReceiver*", "自动连接成功!");
            activity.active = true;
        }
    }
}
