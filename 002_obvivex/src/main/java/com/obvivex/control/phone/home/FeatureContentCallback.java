package com.obvivex.control.phone.home;

import android.view.View;

import com.obvivex.control.phone.listener.ChannelEpgListener;
import com.obvivex.control.phone.model.VideoPageResult;

/**
 * Receives one page of feature videos; isNextPage is fixed when the request is made.
 */
class FeatureContentCallback implements ChannelEpgListener {
	final FilmChannelFragment fragment;
	private final boolean isNextPage;

	FeatureContentCallback(FilmChannelFragment fragment, boolean isNextPage) {
		this.fragment = fragment;
		this.isNextPage = isNextPage;
	}

	@Override
	public void back(VideoPageResult result) {
		fragment.loadProgressBar.setVisibility(View.GONE);
		fragment.loadInfoLayout.setVisibility(View.GONE);
		fragment.noDataView.setVisibility(View.GONE);
		if (result != null) {
			fragment.pageData = result;
			// isFirstPage is never set back to true here, so only the first non-null result clears
			// the list.
			if (fragment.isFirstPage) {
				fragment.videoList.clear();
			}
			fragment.isFirstPage = false;
			fragment.isLoading = false;
			if (fragment.pageData != null && fragment.pageData.videoBaseInfo != null
					&& fragment.pageData.videoBaseInfo.size() > 0) {
				fragment.videoList.addAll(fragment.pageData.videoBaseInfo);
				// Collapses pending refreshes into a single message 3.
				fragment.handler.removeMessages(3);
				fragment.handler.sendEmptyMessageDelayed(3, 0);
			}
		} else {
			// A null result clears isLoading so another request can be made, steps a next page
			// back so it is asked for again, and shows the no-data text only for a first-page
			// request.
			fragment.isLoading = false;
			if (!isNextPage) {
				fragment.noDataView.setVisibility(View.VISIBLE);
			} else {
				fragment.pageIndex--;
			}
		}
	}
}
