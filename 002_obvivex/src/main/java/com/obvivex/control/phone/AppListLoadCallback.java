/*
 * Hands a loaded batch of store apps to the activity: hides the loading views, clears its loading
 * flag, then appends new apps or shows the no-data view.
 */
package com.obvivex.control.phone;

import android.view.View;

import com.obvivex.control.phone.listener.AppListListener;
import com.obvivex.control.phone.model.AppInfo;

import java.util.ArrayList;

class AppListLoadCallback implements AppListListener {
	final HomeAppStoreListActivity activity;

	AppListLoadCallback(HomeAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void back(ArrayList<AppInfo> result) {
		activity.progressBar.setVisibility(View.GONE);
		activity.loadInfoLayout.setVisibility(View.GONE);
		activity.loading = false;
		if (null != result && result.size() > 0) {
			// A batch already fully in the list is skipped; a partly new batch is appended whole.
			if (!activity.appList.containsAll(result)) {
				activity.appList.addAll(result);
				activity.markInstalledApps(activity.appList);
			}
		} else {
			activity.noDataView.setVisibility(activity.appList.isEmpty() ? View.VISIBLE : View.GONE);
		}

	}

}
