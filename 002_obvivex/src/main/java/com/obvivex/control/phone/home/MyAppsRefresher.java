/*
 * Runnable that rebuilds HomeAppStoreFragment's installed-app list for mAppStoreListAdapter,
 * moving the com.obvivex.tv entry to the front and skipping repeats.
 */
package com.obvivex.control.phone.home;

import java.util.ArrayList;
import java.util.List;

import com.obvivex.control.phone.model.InstalledApp;

class MyAppsRefresher
	implements Runnable
{
	
	final HomeAppStoreFragment owner;
	
	 MyAppsRefresher(HomeAppStoreFragment fragment)
	{
		super();
		owner = fragment;
	}
	
	@Override
	public void run()
	{
		// A null or empty myAppInfos leaves the adapter untouched.
		if (owner.myAppInfos != null && owner.myAppInfos.size() > 0)
		{
			List<InstalledApp> localArrayList = new ArrayList<InstalledApp>();
			// Order is kept apart from the TV package, which goes to index 0; repeats are judged
			// by InstalledApp's equals. Example: [a, tv, b] becomes [tv, a, b].
			for (int i = 0; i < owner.myAppInfos.size();i++)
			{
				InstalledApp localInstalledApp = owner.myAppInfos.get(i);
				if (localInstalledApp.getPackName().equals("com.obvivex.tv"))
				{
					if (!localArrayList.contains(localInstalledApp))
						localArrayList.add(0, localInstalledApp);
				} else
				{
					
					if (!localArrayList.contains(localInstalledApp))
						localArrayList.add(localInstalledApp);
				}
			}
			owner.mAppStoreListAdapter.setItemList(localArrayList);
			owner.mAppStoreListAdapter.notifyDataSetChanged();
		}
		
	}
	
}
