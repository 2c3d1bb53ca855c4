/*
 * Asks ArtsFragment for the next page when the grid is scrolled so that its last item is visible.
 */
package com.obvivex.control.phone.home;

import android.widget.AbsListView;

class ArtsScrollListener implements AbsListView.OnScrollListener {
    final ArtsFragment fragment;

    ArtsScrollListener(ArtsFragment artsFragment) {
        this.fragment = artsFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 分页加载的逻辑
        if (!this.fragment.isLoading
                && this.fragment.lastFirstVisibleItem != firstVisibleItem
                && firstVisibleItem + visibleItemCount == totalItemCount
                && totalItemCount != 0) {
            // For example, with first 12, visible 8 and total 20, the page is requested once. The
            // stored 12 blocks repeats at that spot, and isLoading blocks them while a page loads.
            this.fragment.lastFirstVisibleItem = firstVisibleItem;
            this.fragment.loadNextPage();
        }
    }
}
