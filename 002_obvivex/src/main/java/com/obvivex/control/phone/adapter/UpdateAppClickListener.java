/*
 * Click handler that passes its one AppInfo to the adapter's appStoreListener.onUpdateApp. The
 * listener is looked up at click time, and a null listener makes the click do nothing.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

import com.obvivex.control.phone.model.AppInfo;

class UpdateAppClickListener implements View.OnClickListener {
	private final AppInfo app;
	final AppStoreExpandableAdapter parent;

	UpdateAppClickListener(AppStoreExpandableAdapter parent, AppInfo data) {
		this.parent = parent;
		this.app = data;

	}

	@Override
	public void onClick(View v) {
		if (parent.appStoreListener != null) {
			parent.appStoreListener.onUpdateApp(app);
		}
	}
}
