/*
 * Keeps the app store screen in step with app installs and uninstalls.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppInstallReceiver;

class InstallReceiverListener implements AppInstallReceiver {
	final HomeAppStoreListActivity activity;

	InstallReceiverListener(HomeAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void receiverInstallApp(String packageName) {
		// Queued 3 and 4 are dropped first, so a burst of installs causes one reload, followed 100
		// ms later by re-marking installed apps.
		activity.handler.removeMessages(3);
		activity.handler.removeMessages(4);
		activity.handler.sendEmptyMessage(3);
		activity.handler.sendEmptyMessageDelayed(4, 100);
	}

	@Override
	public void receiverUnInstallApp(String packageName) {
		if (null != packageName && !"".equals(packageName)) {
			activity.deleteLocalAppInfo(packageName);
		}
	}
}
