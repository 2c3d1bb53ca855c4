/*
 * Runnable that loads HomeAppStoreFragment's updateAppBaseInfos into updatetimeAppStoreListAdapter
 * and notifies it; a null or empty list leaves the adapter unchanged.
 */
package com.obvivex.control.phone.home;

class UpdateAppsRefresher
	implements Runnable
{
	
	final HomeAppStoreFragment owner;
	
	 UpdateAppsRefresher(HomeAppStoreFragment fragment)
	{
		super();
		owner = fragment;
	}
	
	@Override
	public void run()
	{
		if ((owner.updateAppBaseInfos != null) && (owner.updateAppBaseInfos.size() > 0))
		{
			owner.updatetimeAppStoreListAdapter.setItemList(owner.updateAppBaseInfos);
			owner.updatetimeAppStoreListAdapter.notifyDataSetChanged();
		}
		
	}
}
