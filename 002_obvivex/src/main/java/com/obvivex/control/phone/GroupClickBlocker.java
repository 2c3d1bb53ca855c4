/*
 * Consumes every group click on an ExpandableListView. Returning true stops the list from
 * expanding or collapsing groups itself.
 */
package com.obvivex.control.phone;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
	final HomeMyAppListActivity activity;

	GroupClickBlocker(HomeMyAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView listView, View view,
			int groupPosition, long id) {
		return true;
	}
}
