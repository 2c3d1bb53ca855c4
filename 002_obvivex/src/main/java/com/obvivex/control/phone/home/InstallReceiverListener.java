/*
 * Passes install and uninstall notices, by package name, into the store fragment's handler:
 * message 6 for installs and 7 for uninstalls, both with no delay.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.AppInstallReceiver;

class InstallReceiverListener implements AppInstallReceiver {
	final  RemoteStoreFragment owner;
	InstallReceiverListener( RemoteStoreFragment fragment) {
		owner = fragment;
	}
	@Override
	public void receiverUnInstallApp(String packageName) {
		// Null names are dropped here, before any message is queued.
		if (packageName != null){
			owner.sendDelayedMessage(7, 0, packageName);
		}
	}
	@Override
	public void receiverInstallApp(String packageName) {
		if (packageName != null) {
			owner.sendDelayedMessage(6, 0, packageName);
		}
	}
};
