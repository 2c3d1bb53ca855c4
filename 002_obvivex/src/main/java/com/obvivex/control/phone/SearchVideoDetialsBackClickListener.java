/*
 * Back-button handler. It removes the float, cancels the running search and clears pending
 * messages before finishing, so no queued work runs against the closed screen, then slides out.
 */
package com.obvivex.control.phone;

import android.view.View;

class SearchVideoDetialsBackClickListener implements View.OnClickListener {
    final SearchVideoDetialsActivity activity;

    SearchVideoDetialsBackClickListener(SearchVideoDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.removeFloat();
        activity.cancelSearchTask();
        activity.clearPendingMessages();
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_right_time_short);
    }
}
