/*
 * Keeps HomeAppDetialActivity's local app list in step with installs and uninstalls on the device.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppInstallReceiver;

class HomeAppDetialInstallListener implements AppInstallReceiver {
    final HomeAppDetialActivity activity;

    HomeAppDetialInstallListener(HomeAppDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void receiverInstallApp(String packageName) {
        // An install triggers a full reload through handler message 4, debounced to one pending
        // message 100 ms out.
        activity.handler.removeMessages(4);
        activity.handler.sendEmptyMessageDelayed(4, 100);
    }

    @Override
    public void receiverUnInstallApp(String packageName) {
        // An uninstall removes only that package's entry; a null or empty name is ignored.
        if (packageName != null && !"".equals(packageName)) {
            activity.deleteLocalAppInfo(packageName);
        }
    }
}
