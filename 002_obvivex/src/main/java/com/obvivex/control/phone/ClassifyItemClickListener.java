/*
 * Opens the clicked category in SearchAppActivity by passing its name, as returned by the adapter,
 * to startIntent.
 */
package com.obvivex.control.phone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

//分类点击
class ClassifyItemClickListener implements OnItemClickListener {

	final SearchAppActivity activity;	
	ClassifyItemClickListener(SearchAppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final String category = (String) activity.classifyAdapter.getItem(position);
		// A null or empty name leaves the click with no effect.
		if (category != null && !"".equals(category)) {
			activity.startIntent(category);
		}
	}
}
