/*
 * Copies TvDramaFragment's accumulated videoList into its grid adapter and redraws the grid;
 * TvDramaFragment.postRefreshList posts it.
 */
package com.obvivex.control.phone.home;

import android.view.View;

class DramaListRefresher implements Runnable {
    final TvDramaFragment fragment;

    DramaListRefresher(TvDramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // With an empty list or no adapter nothing is changed, so the views keep their current
        // state.
        if (!this.fragment.videoList.isEmpty() && this.fragment.gridAdapter != null) {
            this.fragment.gridAdapter.setItemList(this.fragment.videoList);
            this.fragment.gridAdapter.notifyDataSetChanged();
            this.fragment.loadProgressbar.setVisibility(View.GONE);
            this.fragment.nodataText.setVisibility(View.GONE);
        }
    }
}
