package com.obvivex.control.phone;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.obvivex.control.phone.model.AppInfo;

class SearchAppItemClickListener implements OnItemClickListener {
	final SearchAppStoreListActivity activity;
	
	SearchAppItemClickListener(SearchAppStoreListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final AppInfo app = (AppInfo) activity.gridAdapter.getItem(position);
		final Intent intent = new Intent(activity.activity, HomeAppDetialActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("appBaseInfo", app);
		intent.putExtra("CONNECT_DEVICE", activity.info);
		activity.activity.startActivity(intent);
		activity.activity.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
	}
}
