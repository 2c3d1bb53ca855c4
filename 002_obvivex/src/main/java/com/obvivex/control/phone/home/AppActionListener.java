/*
 * Callback for the uninstall popup. An uninstall choice that carries an app is passed to the
 * owning fragment's onUninstallApp, and either choice then closes the popup.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.listener.AppExecuteListener;

/**
 * 应用action事件监听
 */
class AppActionListener implements AppExecuteListener {
		final  RemoteStoreFragment owner;
		AppActionListener( RemoteStoreFragment fragment) {
			owner = fragment;
		}
		@Override
		public void executeAppUninstall(InstalledApp appInfo) {
			if (appInfo != null) {
				owner.onUninstallApp(appInfo);
			}
			owner.dismissWindow();
		}
		@Override
		public void executeAppCancal(boolean isCancal) {
			owner.dismissWindow();
		}
	};
