/*
 * Requests the next page of HomeAppStoreListActivity's list once scrolling reaches the last row.
 */
package com.obvivex.control.phone;

import android.widget.AbsListView;

class AppListScrollListener implements AbsListView.OnScrollListener {
	final HomeAppStoreListActivity activity;

	AppListScrollListener(HomeAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 判断是否滚到最后一行
		if (!activity.loading && activity.lastVisibleItem != firstVisibleItem
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& totalItemCount != 0
				&& activity.totalItemCount != totalItemCount) {
			// For example, first 15 plus visible 5 equals total 20, so this qualifies. Storing 20
			// here blocks further loads until the total count changes.
			activity.lastVisibleItem = firstVisibleItem;
			activity.totalItemCount = totalItemCount;
			activity.loadNextPage();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
