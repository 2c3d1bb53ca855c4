/*
 * When run, builds SearchAppStoreListActivity's floating window with its RemoteUtils and then
 * calls startScreenPower, in that order.
 */
package com.obvivex.control.phone;

//创建悬浮
class SearchAppStoreFloatRunnable implements Runnable {
	final SearchAppStoreListActivity activity;	
	
	SearchAppStoreFloatRunnable(SearchAppStoreListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.createFloatView(activity.remoteUtils);
		activity.startScreenPower(activity.activity);
	}
}
