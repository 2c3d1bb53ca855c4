package com.obvivex.control.phone.home;

import java.util.ArrayList;
import java.util.Iterator;

import com.obvivex.control.phone.listener.AppListListener;
import com.obvivex.control.phone.model.AppInfo;

class LocalAppsCallback
	implements AppListListener
{
	
	final HomeAppStoreFragment owner;
	
	LocalAppsCallback(HomeAppStoreFragment fragent)
	{
		super();
		owner = fragent;
	}
	
	@Override
	public void back(ArrayList<AppInfo> paramArrayList)
	{
		// A null or empty list skips the search, but loadDownloadAppList below still runs.
		if ((paramArrayList != null) && (paramArrayList.size() > 0))
		{
			Iterator<AppInfo> iterator = paramArrayList.iterator();
			while (iterator.hasNext())
			{
				AppInfo appInfo = iterator.next();
				// the TV app is put in front of the download list
				if (appInfo.package_name.equals("com.obvivex.tv"))
				{
					owner.downAppBaseInfos.add(0, appInfo);
					// Only the first entry with the TV package is inserted at index 0.
					break;
				}
			}
		}
		owner.loadDownloadAppList();
	}
}
