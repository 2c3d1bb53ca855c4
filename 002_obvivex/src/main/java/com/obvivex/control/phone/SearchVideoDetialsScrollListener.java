/*
 * Requests the next page of video results when the list is scrolled to its end.
 */
package com.obvivex.control.phone;

import android.widget.AbsListView;

class SearchVideoDetialsScrollListener implements AbsListView.OnScrollListener {
    final SearchVideoDetialsActivity activity;

    SearchVideoDetialsScrollListener(SearchVideoDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All five guards must hold: the first load is done, the first visible item is new, the
        // last item is visible, the list is non-empty, and its size is not already loaded.
        // Example: 20 items with 5 visible from 15 gives 20, so paging fires once. loadedCount of
        // 20 then blocks repeats until the list grows.
        if (!activity.isFirstLoad && activity.pendingCount != firstVisibleItem
                && visibleItemCount + firstVisibleItem == totalItemCount
                && totalItemCount != 0 && activity.loadedCount != totalItemCount) {
            activity.pendingCount = firstVisibleItem;
            activity.loadedCount = totalItemCount;
            activity.loadNextPage();
        }
    }
}
