/*
 * Takes the fetched app list for HomeMyAppListActivity, hides its progress bar, and queues one
 * message 4 on its handler.
 */
package com.obvivex.control.phone;

import android.view.View;
import com.obvivex.control.phone.listener.AppListListener;
import com.obvivex.control.phone.model.AppInfo;

import java.util.ArrayList;

class AppListCallback implements AppListListener {
	final HomeMyAppListActivity activity;

	AppListCallback(HomeMyAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(ArrayList<AppInfo> appList) {
		this.activity.progressBar.setVisibility(View.GONE);
		// A null or empty result keeps the previous remoteApps instead of clearing it, and message
		// 4 is still sent.
		if ((appList != null) && (appList.size() > 0))
			this.activity.remoteApps = appList;
		this.activity.handler.removeMessages(4);
		this.activity.handler.sendEmptyMessage(4);
	}
}
