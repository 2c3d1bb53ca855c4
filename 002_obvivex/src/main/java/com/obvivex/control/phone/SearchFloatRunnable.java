/*
 * When run, builds SearchActivity's floating window with its RemoteUtils and then calls
 * startScreenPower.
 */
package com.obvivex.control.phone;

//创建悬浮窗
class SearchFloatRunnable implements Runnable{

	final SearchActivity activity;
	SearchFloatRunnable(SearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.createFloatView(activity.remoteUtils);
		activity.startScreenPower(activity.activity);
	}
}
