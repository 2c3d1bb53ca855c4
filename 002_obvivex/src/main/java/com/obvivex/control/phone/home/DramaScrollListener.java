/*
 * Triggers TvDramaFragment's next-page load from grid scroll events.
 */
package com.obvivex.control.phone.home;

import android.widget.AbsListView;

class DramaScrollListener implements AbsListView.OnScrollListener {
    final TvDramaFragment fragment;

    DramaScrollListener(TvDramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the grid becomes visible
        if (!this.fragment.isLoading && this.fragment.lastFirstVisible != firstVisibleItem && firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            // Example: 30 items with items 24 to 29 visible gives 24 + 6 == 30. Storing 24 stops
            // further callbacks at that same position from asking again.
            this.fragment.lastFirstVisible = firstVisibleItem;
            this.fragment.loadNextPage();
        }
    }
}
