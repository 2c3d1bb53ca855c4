/*
 * Runs the app-store home's work by message code. Codes 1 to 3 load the three app lists, 11 to 13
 * clear them, and 111 loads local app data. Codes 4 and 5 send install and open commands to the
 * TV, 6 re-enables item taps, 7 shows the key float view and 14 re-enables the scroll view.
 */
package com.obvivex.control.phone.home;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;
import com.obvivex.control.phone.util.AppStoreManager;
import com.obvivex.control.phone.wiget.ToastUtil;

class HomeAppStoreHandler extends Handler {
	final HomeAppStoreFragment fragment;

	HomeAppStoreHandler(HomeAppStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.loadMyAppInfos();
			break;
		case 2:
			fragment.loadDownloadApps();
			break;
		case 3:
			fragment.loadUpdateAppList();
			break;
		case 4:
			AppInfo installAppInfo = (AppInfo) msg.obj;
			// Install needs a connected device. The app is first recorded in AppStoreManager as an
			// InstalledApp built from the AppInfo, then the JSON with its title, download URL and
			// package name is sent.
			if (installAppInfo != null && fragment.remoteUtils != null && fragment.remoteUtils.getDeviceInfo() != null) {
				InstalledApp temp = fragment.getMyAppInfo(installAppInfo);
				AppStoreManager.getInstance().addAppStroe(temp);
				String json2 = RemoteJsonBuilder.createInstallAppJson(
						installAppInfo.title, installAppInfo.download_url, installAppInfo.package_name);
				fragment.remoteUtils.sendMsg(json2);
				ToastUtil.toastShort(fragment.activity, "已经成功推送至电视端进行安装");
			}
			break;
		case 5:
			AppInfo openAppInfo = (AppInfo) msg.obj;
			if (openAppInfo != null && fragment.remoteUtils != null && fragment.remoteUtils.getDeviceInfo() != null) {
				String json = RemoteJsonBuilder.createOpenRemoteAppJson(
						"open_remoteapp", "open_remoteapp", openAppInfo.package_name);
				fragment.remoteUtils.sendMsg(json);
			}
			break;
		case 6:
			// This ends the 500 ms block that AppActionCallback starts, so the item-click
			// listeners act again.
			fragment.isOnItem = true;
			break;
		case 7:
			if (fragment.activity != null) {
				fragment.sendShowKeyFloatView(fragment.activity);
			}
			break;
		case 11:
			fragment.clearMyAppStore();
			break;
		case 12:
			fragment.clearDownloadAppStore();
			break;
		case 13:
			fragment.clearUpdateAppStore();
			break;
		case 14:
			// Message 14 arrives 500 ms after the finger lifts in ScrollTouchListener.
			if (fragment.home_scrollview != null) {
				fragment.home_scrollview.setEnabled(true);
			}
			break;
		case 111:
			fragment.getLocalAppData();
			break;
		}
	}
}
