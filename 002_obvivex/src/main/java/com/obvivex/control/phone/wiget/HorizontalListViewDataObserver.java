/*
 * Relays adapter notifications to a HorizontalListView. onChanged sets its dataChanged flag under
 * the view's lock, and onInvalidated calls reset. Both then request a redraw and a new layout.
 */
package com.obvivex.control.phone.wiget;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver {

	final HorizontalListView listView;

	HorizontalListViewDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		synchronized (listView) {
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
