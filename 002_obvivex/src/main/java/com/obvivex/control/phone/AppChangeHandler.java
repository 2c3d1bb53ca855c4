/*
 * Forwards app change callbacks to HomeMyAppListActivity as handler messages. An uninstalled or
 * updated app goes out with code 3 or 2, and a full refresh leaves exactly one pending message 1.
 * A null app or a false flag is ignored.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppUpdateListener;
import com.obvivex.control.phone.model.AppInfo;

class AppChangeHandler implements AppUpdateListener {
	final HomeMyAppListActivity activity;

	AppChangeHandler(HomeMyAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUninstallApp(AppInfo appInfo) {

		if (appInfo != null) {
			this.activity.sendDelayedMessage(3, 0L, appInfo);
		}
	}

	@Override
	public void onUpdateApp(AppInfo appInfo) {
		if (appInfo != null) {
			this.activity.sendDelayedMessage(2, 0L, appInfo);
		}
	}

	@Override
	public void onUpdateAppAll(boolean flag) {
		if (flag) {
			this.activity.handler.removeMessages(1);
			this.activity.handler.sendEmptyMessage(1);
		}

	}

}
