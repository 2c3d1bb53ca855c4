/*
 * Turns app list install and open requests into delayed messages on HomeAppStoreListActivity,
 * using code 1 for install and 2 for open. A request is dropped when the app is null or the
 * activity has no handler yet.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppOperationListener;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;

class AppActionListener implements AppOperationListener {
	final HomeAppStoreListActivity activity;

	AppActionListener(HomeAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void installApp(AppInfo mbaseInfo) {
		if (null != mbaseInfo && activity.handler != null) {
			activity.sendDelayedMessage(mbaseInfo, 1);
		}
	}

	@Override
	public void openApp(AppInfo mbaseInfo) {
		if (null != mbaseInfo && activity.handler != null) {
			activity.sendDelayedMessage(mbaseInfo, 2);
		}
	}

	@Override
	public void uninstallApp(InstalledApp mlocalAppInfo) {

	}

}
