/*
 * On an app info callback, reschedules the search screen's handler messages 3 and 4, whatever
 * isCurrentTask is.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppInfoListener;

class SearchBackAppInfoListener implements AppInfoListener {
	final SearchAppStoreListActivity activity;

	SearchBackAppInfoListener(SearchAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBackAppInfo(boolean isCurrentTask) {
		// Dropping queued copies first collapses repeated callbacks into one 3 and one delayed 4.
		activity.handler.removeMessages(3);
		activity.handler.removeMessages(4);
		activity.handler.sendEmptyMessage(3);
		// 延时0.1秒加载应用列表
		activity.handler.sendEmptyMessageDelayed(4, 100);
	}

}
