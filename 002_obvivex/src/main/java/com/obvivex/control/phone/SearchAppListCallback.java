package com.obvivex.control.phone;

import android.view.View;

import com.obvivex.control.phone.listener.AppListListener;
import com.obvivex.control.phone.model.AppInfo;

import java.util.ArrayList;

class SearchAppListCallback implements AppListListener{
	final SearchAppStoreListActivity activity ;
	private final boolean isFirstLoad;
	
	SearchAppListCallback(SearchAppStoreListActivity activity,boolean isFrist) {
		this.activity = activity;
		this.isFirstLoad = isFrist;
	}
	
	/**
	 * Results are appended to appList, so a fresh load needs it cleared first. The empty-state
	 * text shows only on a first load that finds nothing.
	 */
	@Override
	public void back(ArrayList<AppInfo> allList) {
		activity.loadInfoLayout.setVisibility(View.GONE);
		activity.progressBar.setVisibility(View.GONE);
		activity.noDataText.setVisibility(View.GONE);
		activity.isLoadingMore = false;
		if (allList != null && allList.size() > 0) {
			activity.appList.addAll(allList);
			activity.checkInstalled(activity.appList);
		} else {
			if (isFirstLoad) {
				activity.noDataText.setVisibility(View.VISIBLE);
			}
		}
	}
	
}
