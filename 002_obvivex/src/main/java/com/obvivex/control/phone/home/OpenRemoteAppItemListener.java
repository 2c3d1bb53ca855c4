/*
 * Tapping an entry in the installed-app list sends an open-app JSON with its package name to the
 * TV through remoteUtils. Taps are ignored while isOnItem is false, which lasts about 500 ms after
 * an install, open or uninstall action.
 */
package com.obvivex.control.phone.home;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class OpenRemoteAppItemListener implements AdapterView.OnItemClickListener {
	final HomeAppStoreFragment fragment;

	OpenRemoteAppItemListener(HomeAppStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int index, long num) {
		InstalledApp appInfo = fragment.mAppStoreListAdapter.getItem(index);
		if (appInfo != null && fragment.remoteUtils != null
				&& fragment.isOnItem) {
			String json = RemoteJsonBuilder.createOpenRemoteAppJson(
					"open_remoteapp", "open_remoteapp",
					appInfo.getPackName());
			fragment.remoteUtils.sendMsg(json);
		}
	}
}
