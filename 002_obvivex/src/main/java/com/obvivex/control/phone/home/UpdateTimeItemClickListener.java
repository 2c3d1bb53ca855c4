/*
 * Opens the detail screen for a tapped item in the update-time list, read from
 * updatetimeAppStoreListAdapter by position. Taps are ignored while isOnItem is false, the short
 * window after an app action.
 */
package com.obvivex.control.phone.home;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.util.Log2;

class UpdateTimeItemClickListener implements AdapterView.OnItemClickListener {
	final HomeAppStoreFragment fragment;

	UpdateTimeItemClickListener(HomeAppStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long num) {
		Log2.i("=HomeAppStoreFragment=", "*MyUpdateTimeAppOnItemListener*");
		AppInfo appInfo = fragment.updatetimeAppStoreListAdapter.getItem(index);
		if (appInfo != null && fragment.isOnItem) {
			fragment.startDetailActivity(appInfo);
		}
	}
}
