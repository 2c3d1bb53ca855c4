/*
 * Takes the updatable-app list for HomeAppStoreFragment and hides its progress bar. On a non-empty
 * result it replaces updateAppBaseInfos and calls showInstallStatus with code 13.
 */
package com.obvivex.control.phone.home;

import java.util.ArrayList;

import android.view.View;

import com.obvivex.control.phone.listener.AppListListener;
import com.obvivex.control.phone.model.AppInfo;

class UpdateAppsCallback
	implements AppListListener
{
	
	final HomeAppStoreFragment owner;
	
	UpdateAppsCallback(HomeAppStoreFragment fragment)
	{
		super();
		owner = fragment;
	}
	
	@Override
	public void back(ArrayList<AppInfo> appInfos)
	{
		owner.home_all_updatetime_progressbar.setVisibility(View.GONE);
		if ((appInfos != null) && (appInfos.size() > 0))
		{
			// Unlike DownloadAppsCallback, the list is replaced rather than appended, and an empty
			// result keeps the previous list.
			owner.updateAppBaseInfos = appInfos;
			owner.showInstallStatus(owner.updateAppBaseInfos, 13);
		}
	}
}
