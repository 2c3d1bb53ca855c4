/*
 * Turns two broadcast actions into HomeActivity work. A request to read app info schedules handler
 * message 100 after 100 ms. START_ACTIVITY tears the activity down and finishes it.
 */
package com.obvivex.control.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeActivityReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    HomeActivityReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action != null && !"".equals(action)) {
            if (action.equals("REMOTE_START_READ_APP_INFO")) {
                // Removing before re-posting leaves at most one message 100 pending, however many
                // broadcasts arrive. HomeHandler maps that message to createBackDeviceInfoThread.
                activity.mHandler.removeMessages(100);
                activity.mHandler.sendEmptyMessageDelayed(100, 100);
            }
            if (action.equals("START_ACTIVITY")) {
                // The float, the screen power and the stored data are released, and isFristFloat
                // is cleared, before finish() runs.
                activity.removeFloat();
                activity.closeScreenPower(activity.homeActivity);
                activity.removeData();
                activity.isFristFloat = false;
                activity.finish();
            }
        }
    }
}
