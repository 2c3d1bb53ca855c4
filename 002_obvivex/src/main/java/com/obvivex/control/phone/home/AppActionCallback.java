/*
 * Turns install, open and uninstall actions from the app lists into work for the connected TV.
 * Install and open go through handler messages 4 and 5, and uninstall sends its JSON directly.
 * Each action clears isOnItem and reposts message 6 half a second later, which sets it back, so
 * item taps are ignored for about 500 ms.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.AppOperationListener;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class AppActionCallback implements AppOperationListener {
	final HomeAppStoreFragment fragment;

	AppActionCallback(HomeAppStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void installApp(AppInfo appInfo) {
		fragment.isOnItem = false;
		if (appInfo != null && fragment.mHandler != null) {
			fragment.sendAppMessage(appInfo, 4);
		}
		fragment.mHandler.removeMessages(6);
		fragment.mHandler.sendEmptyMessageDelayed(6, 500);
	}

	@Override
	public void openApp(AppInfo appInfo) {
		fragment.isOnItem = false;
		if (appInfo != null && fragment.mHandler != null) {
			fragment.sendAppMessage(appInfo, 5);
		}
		fragment.mHandler.removeMessages(6);
		fragment.mHandler.sendEmptyMessageDelayed(6, 500);
	}

	@Override
	public void uninstallApp(InstalledApp appInfo) {
		fragment.isOnItem = false;
		if (appInfo != null && fragment.remoteUtils != null) {
			String json = RemoteJsonBuilder.createUninstallRemoteAppJson(
					"uninstall_remoteapp", "uninstall_remoteapp", appInfo.getPackName());
			fragment.remoteUtils.sendMsg(json);
		}
		fragment.mHandler.removeMessages(6);
		fragment.mHandler.sendEmptyMessageDelayed(6, 500);
		// Uninstall also reposts message 7 one second later, which shows the key float view.
		fragment.mHandler.removeMessages(7);
		fragment.mHandler.sendEmptyMessageDelayed(7, 1000);
	}
}
