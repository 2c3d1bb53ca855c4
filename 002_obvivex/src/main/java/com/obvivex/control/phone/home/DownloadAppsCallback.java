/*
 * Takes the downloaded-app list for HomeAppStoreFragment and hides its downloads progress bar. A
 * non-empty result is appended to downAppBaseInfos, and the owner then updates install status with
 * code 12.
 */
package com.obvivex.control.phone.home;

import java.util.ArrayList;

import android.view.View;

import com.obvivex.control.phone.listener.AppListListener;
import com.obvivex.control.phone.model.AppInfo;

class DownloadAppsCallback
	implements AppListListener
{
	
	final HomeAppStoreFragment owner;
	
	DownloadAppsCallback(HomeAppStoreFragment fragent)
	{
		super();
		owner = fragent;
	}
	
	@Override
	public void back(ArrayList<AppInfo> paramArrayList)
	{
		// The bar is hidden before the check, so it also goes away on a null or empty result.
		owner.home_all_downloads_progressbar.setVisibility(View.GONE);
		if ((paramArrayList != null) && (paramArrayList.size() > 0))
		{
			// addAll appends instead of replacing, so an entry LocalAppsCallback placed at index 0
			// stays in front.
			owner.downAppBaseInfos.addAll(paramArrayList);
			HomeAppStoreFragment.accessUpdateInstallStatus(owner, owner.downAppBaseInfos, 12);
		}
	}
}
