/*
 * Relays package install and uninstall events to SearchAppStoreListActivity.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppInstallReceiver;

class AppInstallCallback implements AppInstallReceiver {

	final SearchAppStoreListActivity activity;
	
	AppInstallCallback(SearchAppStoreListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void receiverInstallApp(String packageName) {
		// Queued 3 and 4 are removed first so a burst of install events folds into one refresh: 3
		// reloads local apps at once, and 4 reloads the store list 100 ms later.
		activity.handler.removeMessages(3);
		activity.handler.removeMessages(4);
		activity.handler.sendEmptyMessage(3);
		activity.handler.sendEmptyMessageDelayed(4, 100);
	}

	@Override
	public void receiverUnInstallApp(String packageName) {
		if (packageName != null && !"".equals(packageName)) {
			activity.deleteLocalAppInfo(packageName);
		}
	}
}
