/*
 * Asks the film fragment for the next page when the grid reaches its end, which is when first
 * visible plus visible count equals the total (for example 24 + 6 = 30). Loading must be idle, the
 * list non-empty and the first visible position new.
 */
package com.obvivex.control.phone.home;

import android.widget.AbsListView;

class LoadMoreScrollListener2 implements AbsListView.OnScrollListener {
	final FilmChannelFragment fragment;

	LoadMoreScrollListener2(FilmChannelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (!fragment.isLoading
				&& fragment.lastFirstVisible != firstVisibleItem
				&& visibleItemCount + firstVisibleItem == totalItemCount && totalItemCount != 0) {
			fragment.lastFirstVisible = firstVisibleItem;
			fragment.loadNextPage();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
