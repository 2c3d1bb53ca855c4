/*
 * Runs the my-apps screen's work on its handler, chosen by msg.what: batch and single installs
 * pushed to the TV, remote uninstalls, list building and loading, local uninstalls and showing the
 * key float window. Install paths record each app in AppStoreManager before sending the install
 * JSON through remoteUtils.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;
import com.obvivex.control.phone.util.AppStoreManager;

class HomeMyAppHandler extends Handler {
	final HomeMyAppListActivity activity;

	HomeMyAppHandler(HomeMyAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (null != activity.updateApps && activity.updateApps.size() > 0) {
				// Every pending update is pushed in one pass; null entries are skipped, and so is
				// every entry when remoteUtils is null.
				for (int i = 0; i < activity.updateApps.size(); i++) {
					AppInfo info = (AppInfo) activity.updateApps.get(i);
					if (null != info && activity.remoteUtils != null) {
						InstalledApp localInfo = activity.getMyAppInfo(info);
						AppStoreManager.getInstance().addAppStroe(localInfo);
						String json = RemoteJsonBuilder.createInstallAppJson(
								info.title, info.download_url,
								info.package_name);
						activity.remoteUtils.sendMsg(json);
					}
				}
			}
			break;
		case 2:
			AppInfo ainfo = (AppInfo) msg.obj;
			if (null != ainfo && activity.remoteUtils != null) {
				InstalledApp localInfo = activity.getMyAppInfo(ainfo);
				AppStoreManager.getInstance().addAppStroe(localInfo);
				String json = RemoteJsonBuilder.createInstallAppJson(
						ainfo.title, ainfo.download_url, ainfo.package_name);
				activity.remoteUtils.sendMsg(json);
			}
			break;
		case 3:
			AppInfo uainfo = (AppInfo) msg.obj;
			if (null != uainfo && activity.remoteUtils != null) {
				String json = RemoteJsonBuilder.createUninstallRemoteAppJson(
						"uninstall_remoteapp", "uninstall_remoteapp",
						uainfo.package_name);
				activity.remoteUtils.sendMsg(json);
				// Removing any queued message 7 before reposting it means rapid uninstalls show
				// the key float window once, one second after the last request.
				activity.handler.removeMessages(7);
				activity.handler.sendEmptyMessageDelayed(7, 1000);
			}
			break;
		case 4:
			activity.buildListGroups();
			break;
		case 5:
			activity.loadAppList();
			break;
		case 6:
			String package_name = (String) msg.obj;
			if (null != package_name) {
				activity.uninstallApp(package_name);
			}
			break;
		case 7:
			// The float window is shown only while remoteUtils knows a device.
			if (activity.remoteUtils != null && activity.remoteUtils.getDeviceInfo() != null) {
				activity.showKeyFloatWindow(activity.remoteUtils);
			}
			break;
		}
	}
}
