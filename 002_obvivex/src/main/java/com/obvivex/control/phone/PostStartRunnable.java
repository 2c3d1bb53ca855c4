/*
 * Posted work that calls startScreenPower and then creates the floating view with the activity's
 * remoteUtils.
 */
package com.obvivex.control.phone;

class PostStartRunnable implements Runnable {
	final HomeAppStoreListActivity activity;

	PostStartRunnable(HomeAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startScreenPower(activity.activity);
		activity.createFloatView(activity.remoteUtils);
	}
}
