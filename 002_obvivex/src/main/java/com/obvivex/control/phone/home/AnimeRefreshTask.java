/*
 * Copies the fragment's videoList into its adapter, redraws the grid and hides the progress and
 * no-data views; it does nothing while the list is empty or the adapter has been released.
 */
package com.obvivex.control.phone.home;

import android.view.View;

class AnimeRefreshTask implements Runnable {
    final AnimeFragment fragment;

    AnimeRefreshTask(AnimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.fragment.videoList.isEmpty() && this.fragment.adapter != null) {
            this.fragment.adapter.setItemList(this.fragment.videoList);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.loadProgressBar.setVisibility(View.GONE);
            this.fragment.noDataView.setVisibility(View.GONE);
        }
    }
}
