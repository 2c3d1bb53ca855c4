/*
 * Runnable that loads HomeAppStoreFragment's downAppBaseInfos into dowAppStoreListAdapter and
 * notifies the adapter.
 */
package com.obvivex.control.phone.home;

class DownloadAppsRefresher implements Runnable{
	
	final HomeAppStoreFragment owner;
	
	 DownloadAppsRefresher(HomeAppStoreFragment fragment)
	{
		super();
		owner = fragment;
	}
	
	@Override
	public void run()
	{
		// With a null or empty list the adapter keeps its previous items.
		if ((owner.downAppBaseInfos != null) && (owner.downAppBaseInfos.size() > 0))
		{
			owner.dowAppStoreListAdapter.setItemList(owner.downAppBaseInfos);
			owner.dowAppStoreListAdapter.notifyDataSetChanged();
		}
	}
}
