/*
 * Asks DocumentaryFragment for its next page when scrolling reaches the end of its list.
 */
package com.obvivex.control.phone.home;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final DocumentaryFragment fragment;

    LoadMoreScrollListener(DocumentaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the list becomes visible
        if (!this.fragment.isLoading && this.fragment.lastFirstVisibleItem != firstVisibleItem && firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            // Remembering the first visible index keeps repeated callbacks at the same position
            // from requesting again; e.g. 20 items with items 15 to 19 visible gives 15 + 5 == 20.
            this.fragment.lastFirstVisibleItem = firstVisibleItem;
            this.fragment.loadNextPage();
        }
    }
}
