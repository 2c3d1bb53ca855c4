/*
 * Receives loaded app details for HomeAppDetialActivity. It hides the spinner in every case, then
 * either stores the detail and asks the handler to bind it, or shows the empty view.
 */
package com.obvivex.control.phone;

import android.view.View;

import com.obvivex.control.phone.listener.AppDetailListener;
import com.obvivex.control.phone.model.AppDetail;

class HomeAppDetialDataListener implements AppDetailListener {
    final HomeAppDetialActivity activity;

    HomeAppDetialDataListener(HomeAppDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(AppDetail appDetail) {
        activity.progressBar.setVisibility(View.GONE);
        if (appDetail != null) {
            // detailInfo must be set before message 1 is posted, because the handler's case 1
            // binds only when detailInfo is non-null.
            activity.detailInfo = appDetail;
            activity.handler.removeMessages(1);
            activity.handler.sendEmptyMessage(1);
        } else {
            activity.noDataView.setVisibility(View.VISIBLE);
        }
    }
}
