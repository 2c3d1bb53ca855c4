/*
 * Handles app-info results for HomeAppStoreFragment by calling removeHandler and queuing the same
 * handler message sequence that AppInstallCallback queues on install.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.AppInfoListener;

class BackAppInfoCallback
	implements AppInfoListener
{
	
	final HomeAppStoreFragment owner;
	
	BackAppInfoCallback(HomeAppStoreFragment fragment)
	{
		super();
		owner = fragment;
	}
	
	@Override
	public void onBackAppInfo(boolean paramBoolean)
	{
		owner.removeHandler();
		// The boolean result is ignored: 111 is sent at once, then 1, 2 and 3 each after 100 ms.
		owner.mHandler.sendEmptyMessage(111);
		owner.mHandler.sendEmptyMessageDelayed(1, 100L);
		owner.mHandler.sendEmptyMessageDelayed(2, 100L);
		owner.mHandler.sendEmptyMessageDelayed(3, 100L);
		
	}
}
