/*
 * Runs SearchAppStoreListActivity's store actions on the handler's thread, keyed by message code.
 * Code 1 pushes an install to the TV and 2 opens an app there. Codes 3 and 4 reload local apps and
 * the store list, and 5 clears the list before reloading.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;
import com.obvivex.control.phone.util.AppStoreManager;
import com.obvivex.control.phone.wiget.ToastUtil;

class AppStoreHandler extends Handler {
	
	final SearchAppStoreListActivity activity;
	
	AppStoreHandler(SearchAppStoreListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AppInfo installApp = (AppInfo) msg.obj;
			// An install needs a connected device. The app is recorded locally before the JSON
			// command, carrying its title, download URL and package name, is sent, and then the
			// toast confirms the push.
			if (installApp != null && activity.remoteUtils != null && (activity.remoteUtils.getDeviceInfo() != null)) {
				InstalledApp baseApp = activity.getMyAppInfo(installApp);
				AppStoreManager.getInstance().addAppStroe(baseApp);
				String json = RemoteJsonBuilder.createInstallAppJson(installApp.title,
						installApp.download_url, installApp.package_name);
				activity.remoteUtils.sendMsg(json);
				ToastUtil.toastShort(activity.activity, "已经成功推送至电视端进行安装");
			}
			break;
		case 2:
			AppInfo openApp = (AppInfo) msg.obj;
			if (openApp != null && activity.remoteUtils != null) {
				String json = RemoteJsonBuilder.createOpenRemoteAppJson("open_remoteapp", 
						"open_remoteapp", openApp.package_name);
				activity.remoteUtils.sendMsg(json);
			}
			break;
		case 3:
			activity.loadLocalApps();
			break;
		case 4:
			activity.loadAppList(false);
			break;
		case 5:
			// Code 5 empties both the backing list and the adapter and shows the spinner, so the
			// reload starts from a blank grid.
			if (activity.appList != null && activity.appList.size() > 0) {
				activity.appList.clear();
			}
			if (activity.gridAdapter != null) {
				activity.gridAdapter.clear();
			}
			activity.noDataText.setVisibility(View.GONE);
			activity.progressBar.setVisibility(View.VISIBLE);
			activity.loadAppList(false);
			break;
		}
	}
}
