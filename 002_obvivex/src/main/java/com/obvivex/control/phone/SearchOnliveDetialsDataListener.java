/*
 * Receives EPG search results, hides the spinner, and either groups a non-empty result list by
 * date or shows the empty view.
 */
package com.obvivex.control.phone;

import android.view.View;

import com.obvivex.control.phone.listener.BackResultListener;
import com.obvivex.control.phone.model.EpgResult;

class SearchOnliveDetialsDataListener implements BackResultListener {
    final SearchOnliveDetialsActivity activity;

    SearchOnliveDetialsDataListener(SearchOnliveDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(EpgResult epgResult) {
        activity.progressBar.setVisibility(View.GONE);
        if (epgResult != null) {
            // A null result, a null epgInfoList and an empty epgInfoList all end in the same empty
            // view.
            if (epgResult.epgInfoList != null && epgResult.epgInfoList.size() > 0) {
                activity.groupEpgByDate(epgResult);
            } else {
                activity.noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.noDataView.setVisibility(View.VISIBLE);
        }
    }
}
