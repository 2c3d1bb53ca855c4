/*
 * Click handler that forwards one AppInfo to the owning adapter's appStoreListener for
 * uninstalling. The listener is read at click time, and while it is null a click does nothing.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

import com.obvivex.control.phone.model.AppInfo;

class UninstallAppClickListener implements View.OnClickListener {
	private final AppInfo app;
	final AppStoreExpandableAdapter parent;

	UninstallAppClickListener(AppStoreExpandableAdapter parent, AppInfo data) {
		this.parent = parent;
		this.app = data;

	}

	@Override
	public void onClick(View v) {
		if (parent.appStoreListener != null) {
			parent.appStoreListener.onUninstallApp(app);
		}
	}

}
