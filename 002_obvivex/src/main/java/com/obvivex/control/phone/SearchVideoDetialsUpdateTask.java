/*
 * Copies the activity's results list into the adapter, refreshes the list and hides the spinner.
 */
package com.obvivex.control.phone;

import android.view.View;

class SearchVideoDetialsUpdateTask implements Runnable {
    final SearchVideoDetialsActivity activity;

    SearchVideoDetialsUpdateTask(SearchVideoDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returns early when there are no results or no adapter yet, leaving the spinner as it
        // was.
        if (activity.results.isEmpty() || activity.adapter == null) {
            return;
        }
        activity.adapter.setItemList(activity.results);
        activity.adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }
}
