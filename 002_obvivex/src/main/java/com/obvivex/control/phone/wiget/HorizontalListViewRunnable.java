/*
 * Runnable whose run only requests a new layout pass of the HorizontalListView given to it.
 */
package com.obvivex.control.phone.wiget;

class HorizontalListViewRunnable implements Runnable {

	final HorizontalListView listView;

	HorizontalListViewRunnable(HorizontalListView paramHorizontalListView) {
		this.listView = paramHorizontalListView;
	}

	public void run() {
		this.listView.requestLayout();
	}
}
