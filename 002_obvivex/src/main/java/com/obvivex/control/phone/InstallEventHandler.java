/*
 * Turns package install and uninstall events into handler messages. An install queues one pending
 * message 5 without the name; an uninstall passes the package name with code 6.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppInstallReceiver;

class InstallEventHandler implements AppInstallReceiver {
	final HomeMyAppListActivity activity;

	InstallEventHandler(HomeMyAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void receiverInstallApp(String packageName) {
		this.activity.handler.removeMessages(5);
		this.activity.handler.sendEmptyMessage(5);
	}

	@Override
	public void receiverUnInstallApp(String packageName) {
		this.activity.sendDelayedMessage(6, 0L, packageName);
	}
}
