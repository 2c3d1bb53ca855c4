/*
 * Opens the app detail screen when a store list row is clicked, passing the row's AppInfo and the
 * connected device, with a slide transition.
 */
package com.obvivex.control.phone;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvivex.control.phone.model.AppInfo;

class AppItemClickListener implements AdapterView.OnItemClickListener {
	final HomeAppStoreListActivity activity;

	AppItemClickListener(HomeAppStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter position is cast straight to AppInfo, so the list adapter must hold AppInfo
		// items.
		AppInfo info = (AppInfo) activity.listAdapter.getItem(position);
		Intent intent = new Intent(activity.activity,
				HomeAppDetialActivity.class);
		intent.putExtra("appBaseInfo", info);
		intent.putExtra("CONNECT_DEVICE", activity.info);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.activity.startActivity(intent);
		activity.activity.overridePendingTransition(R.anim.slide_right,
				R.anim.slide_left);
	}
}
