/*
 * Runs app-store actions for the activity on its handler, chosen by msg.what: 1 records the app
 * locally and sends an install request to the TV, 2 sends an open-app request, 3 reloads local app
 * info and 4 re-marks installed apps in the list.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;
import com.obvivex.control.phone.util.AppStoreManager;
import com.obvivex.control.phone.wiget.ToastUtil;

class HomeAppStoreHandler extends Handler {
	final HomeAppStoreListActivity activity;

	HomeAppStoreHandler(HomeAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AppInfo info = (AppInfo) msg.obj;
			// Nothing is sent unless remoteUtils exists and knows its device; the app is recorded
			// in AppStoreManager before the install JSON goes out.
			if (null != info && activity.remoteUtils != null) {
				if (activity.remoteUtils != null &&
						activity.remoteUtils.getDeviceInfo() != null) {
					InstalledApp localInfo = activity.getMyAppInfo(info);
					AppStoreManager.getInstance().addAppStroe(localInfo);

					String json = RemoteJsonBuilder.createInstallAppJson(
							info.title, info.download_url, info.package_name);
					activity.remoteUtils.sendMsg(json);
					ToastUtil.toastShort(activity.activity, "已经成功推送至电视端进行安装");
				}
			}
			break;
		case 2:
			AppInfo ainfo = (AppInfo) msg.obj;
			if (null != ainfo) {
				// Opening an app needs only remoteUtils, not a known device.
				if (activity.remoteUtils != null) {
					String json = RemoteJsonBuilder.createOpenRemoteAppJson(
							"open_remoteapp", "open_remoteapp",
							ainfo.package_name);
					activity.remoteUtils.sendMsg(json);
				}
			}
			break;
		case 3:
			activity.loadLocalAppInfos();
			break;
		case 4:
			if (null != activity.appList && activity.appList.size() > 0) {
				activity.markInstalledApps(activity.appList);
			}
			break;
		}
	}
}
