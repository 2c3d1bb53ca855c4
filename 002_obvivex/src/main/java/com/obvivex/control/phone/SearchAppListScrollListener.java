package com.obvivex.control.phone;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class SearchAppListScrollListener implements OnScrollListener {
	final SearchAppStoreListActivity activity;
	
	SearchAppListScrollListener(SearchAppStoreListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (activity.isLoadingMore) return;
		if (activity.firstVisible == firstVisibleItem) return;
		if ((firstVisibleItem + visibleItemCount == totalItemCount)
				&& (totalItemCount != 0) && (activity.totalItems != totalItemCount)) {
			activity.firstVisible = firstVisibleItem;
			activity.totalItems = totalItemCount;
			activity.loadNextPage();
		}
	}
}
