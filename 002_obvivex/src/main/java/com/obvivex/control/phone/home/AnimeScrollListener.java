/*
 * Watches grid scrolling and asks AnimeFragment for the next page once the last item is on screen.
 */
package com.obvivex.control.phone.home;

import android.widget.AbsListView;

class AnimeScrollListener implements
        AbsListView.OnScrollListener {
    final AnimeFragment fragment;

    AnimeScrollListener(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 分页加载的逻辑
        if (!this.fragment.isLoading
                && this.fragment.lastFirstVisibleItem != firstVisibleItem
                && (firstVisibleItem + visibleItemCount) == totalItemCount
                && totalItemCount != 0) {
            // For example, first item 24 plus 6 visible equals 30 in total, so the next page is
            // requested. Remembering 24 stops repeat calls at that position, and isLoading blocks
            // calls until the page arrives.
            this.fragment.lastFirstVisibleItem = firstVisibleItem;
            this.fragment.loadNextPage();
        }
    }
}
