/*
 * Runnable that copies DocumentaryFragment's videoList into its adapter, redraws, and hides the
 * loading and no-data views.
 */
package com.obvivex.control.phone.home;

import android.view.View;

class ItemListRefresher implements Runnable {
    final DocumentaryFragment fragment;

    ItemListRefresher(DocumentaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Nothing happens when the list is empty or the adapter is gone.
        if (!(this.fragment.videoList.isEmpty() || this.fragment.adapter == null)) {
            this.fragment.adapter.setItemList(this.fragment.videoList);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.loadProgressBar.setVisibility(View.GONE);
            this.fragment.noDataView.setVisibility(View.GONE);
        }
    }
}
