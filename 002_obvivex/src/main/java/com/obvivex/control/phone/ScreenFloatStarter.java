/*
 * Calls startScreenPower and then createFloatView with the activity's remoteUtils, in that order.
 */
package com.obvivex.control.phone;

class ScreenFloatStarter implements Runnable {
	final HomeMyAppListActivity activity;

	ScreenFloatStarter(HomeMyAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.startScreenPower(this.activity.activity);
		this.activity.createFloatView(this.activity.remoteUtils);
	}
}
