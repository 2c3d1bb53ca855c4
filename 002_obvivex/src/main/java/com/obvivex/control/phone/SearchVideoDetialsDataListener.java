/*
 * Receives a page of video search results and merges it into the activity's results list. The
 * spinner and loading layout are hidden first. A non-empty page is appended and handler message 2
 * refreshes the adapter; otherwise the empty view shows.
 */
package com.obvivex.control.phone;

import android.view.View;

import com.obvivex.control.phone.listener.ChannelEpgListener;
import com.obvivex.control.phone.model.VideoPageResult;

class SearchVideoDetialsDataListener implements ChannelEpgListener {
    final SearchVideoDetialsActivity activity;

    SearchVideoDetialsDataListener(SearchVideoDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void back(VideoPageResult videoPageResult) {
        activity.progressBar.setVisibility(View.GONE);
        activity.loadInfoLayout.setVisibility(View.GONE);
        if (videoPageResult != null) {
            activity.searchResult = videoPageResult;
            // hasMorePages acts as a clear-first flag here: when it is set, old results are
            // dropped before this page is added. It and isFirstLoad are then cleared, which lets
            // the scroll listener start paging.
            if (activity.hasMorePages) {
                activity.results.clear();
            }
            activity.hasMorePages = false;
            activity.isFirstLoad = false;
            // searchResult was just set non-null, so only the size check decides; videoBaseInfo
            // must be non-null.
            if (activity.searchResult != null && activity.searchResult.videoBaseInfo.size() > 0) {
                activity.results.addAll(activity.searchResult.videoBaseInfo);
                activity.handler.removeMessages(2);
                activity.handler.sendEmptyMessage(2);
            } else {
                activity.noDataView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.noDataView.setVisibility(View.VISIBLE);
        }
    }
}
