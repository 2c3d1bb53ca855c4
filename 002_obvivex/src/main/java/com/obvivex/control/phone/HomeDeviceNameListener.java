/*
 * Handles a device name reported back. It passes the name through AppUtils.getDeviceName, stores
 * the result in the activity's connected-device info and saves that info to preferences. It then
 * asks the handler to show the name.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.DeviceNameListener;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.AppUtils;

class HomeDeviceNameListener implements DeviceNameListener {
    final HomeActivity activity;

    HomeDeviceNameListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void backDeviceName(String deviceName) {
        String name = AppUtils.getDeviceName(deviceName);
        // activity.info must already exist when this callback fires.
        activity.info.setDeviceName(name);
        AppPreferences.saveConnectDeviceShared(activity.homeActivity, activity.info);
        // Cancels any pending message 400, which would request the name again, and re-posts 500 so
        // the title view shows the stored name.
        activity.mHandler.removeMessages(400);
        activity.mHandler.removeMessages(500);
        activity.mHandler.sendEmptyMessage(500);
    }
}
