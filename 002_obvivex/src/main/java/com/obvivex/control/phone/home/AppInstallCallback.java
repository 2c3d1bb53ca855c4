/*
 * Handles app install and uninstall notices for HomeAppStoreFragment. An install calls the owner's
 * removeHandler and queues messages on its handler. An uninstall calls removeHandler and then
 * deletes the named app locally.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.AppInstallReceiver;

class AppInstallCallback
implements AppInstallReceiver
{

	final HomeAppStoreFragment owner;
	
	AppInstallCallback(HomeAppStoreFragment fragent)
	{
		super();
		owner = fragent;
	}

	@Override
	public void receiverInstallApp(String paramString)
	{
		// removeHandler runs first, then message 111 is sent at once and 1, 2 and 3 each follow
		// 100 ms later; BackAppInfoCallback queues the same sequence, and the package name is not
		// used here.
		owner.removeHandler();
		owner.mHandler.sendEmptyMessage(111);
		owner.mHandler.sendEmptyMessageDelayed(1, 100L);
		owner.mHandler.sendEmptyMessageDelayed(2, 100L);
		owner.mHandler.sendEmptyMessageDelayed(3, 100L);
	}
	
	@Override
	public void receiverUnInstallApp(String paramString)
	{
		owner.removeHandler();
		// A null package name skips the local delete, but removeHandler has already run.
		if (paramString != null)
			HomeAppStoreFragment.accessDeleteLocalApp(owner, paramString);
	}
}
