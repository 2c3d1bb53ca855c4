/*
 * Pushes the film fragment's videoList into its adapter and hides the progress and no-data views;
 * an empty list or a missing adapter leaves the grid unchanged.
 */
package com.obvivex.control.phone.home;

import android.view.View;

class UpdateAdapterRunnable implements Runnable {
	final FilmChannelFragment fragment;

	UpdateAdapterRunnable(FilmChannelFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (!fragment.videoList.isEmpty() && fragment.videoAdapter != null) {
			fragment.videoAdapter.setItemList(fragment.videoList);
			fragment.videoAdapter.notifyDataSetChanged();
			fragment.loadProgressBar.setVisibility(View.GONE);
			fragment.noDataView.setVisibility(View.GONE);
		}
	}
}
