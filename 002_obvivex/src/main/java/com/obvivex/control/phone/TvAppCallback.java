package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppListListener;
import com.obvivex.control.phone.model.AppInfo;

import java.util.ArrayList;

/**
 * Puts the "com.obvivex.tv" app at the top of the list once, then starts the app list load, even
 * when the result is null or empty.
 */
class TvAppCallback implements AppListListener {
	final HomeAppStoreListActivity activity;

	TvAppCallback(HomeAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(ArrayList<AppInfo> result) {
		if (null != result && result.size() > 0) {
			for (AppInfo appInfo : result) {
				if (appInfo.package_name
						.equals("com.obvivex.tv")) {
					if (!activity.appList.contains(appInfo)) {
						activity.appList.add(0, appInfo);
					}
					break;
				}
			}
		}
		activity.startAppListTask();
	}
}
