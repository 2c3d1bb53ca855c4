/*
 * Puts the fragment's videoList into the adapter, redraws it and hides the progress and no-data
 * views, skipping all of this when the list is empty or the adapter is null.
 */
package com.obvivex.control.phone.home;

import android.view.View;

class ArtsRefreshTask implements Runnable {
    final ArtsFragment fragment;

    ArtsRefreshTask(ArtsFragment fragment) {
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
