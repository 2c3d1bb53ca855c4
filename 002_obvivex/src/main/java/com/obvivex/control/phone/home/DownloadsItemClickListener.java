/*
 * Opens the detail screen for a tapped item in the downloads list, read from
 * dowAppStoreListAdapter by position. Taps are dropped while isOnItem is false, the short window
 * after an install, open or uninstall action.
 */
package com.obvivex.control.phone.home;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.util.Log2;

class DownloadsItemClickListener implements AdapterView.OnItemClickListener {
	final HomeAppStoreFragment fragment;

	DownloadsItemClickListener(HomeAppStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long num) {
		Log2.i("=HomeAppStoreFragment=", "*MyDownloadsAppItemListener*");
		AppInfo appInfo = fragment.dowAppStoreListAdapter.getItem(index);
		if (appInfo != null && fragment.isOnItem) {
			fragment.startDetailActivity(appInfo);
		}
	}
}
