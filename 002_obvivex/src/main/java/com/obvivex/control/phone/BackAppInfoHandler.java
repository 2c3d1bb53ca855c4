/*
 * Queues one message 5 on the activity's handler whenever app info comes back, whatever the
 * updated flag says.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppInfoListener;

class BackAppInfoHandler implements AppInfoListener {
	final HomeMyAppListActivity activity;

	BackAppInfoHandler(HomeMyAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackAppInfo(boolean updated) {
		this.activity.handler.removeMessages(5);
		this.activity.handler.sendEmptyMessage(5);
	}
}
