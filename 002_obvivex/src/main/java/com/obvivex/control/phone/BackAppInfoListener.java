/*
 * On an app info callback, refreshes HomeAppStoreListActivity by sending handler message 3 at once
 * and 4 after 100 ms, first removing queued copies so repeated callbacks fold into one.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppInfoListener;

class BackAppInfoListener implements AppInfoListener {
	final HomeAppStoreListActivity activity;

	BackAppInfoListener(HomeAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackAppInfo(boolean flag) {
		activity.handler.removeMessages(3);
		activity.handler.removeMessages(4);
		activity.handler.sendEmptyMessage(3);
		activity.handler.sendEmptyMessageDelayed(4, 100);
	}
}
