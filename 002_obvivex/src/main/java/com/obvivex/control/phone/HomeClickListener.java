/*
 * Click handler for the home screen whose constructor flags pick the actions to run: opening the
 * remote-device screen, a search or the settings screen. The flags are checked independently, so
 * one click can run more than one action.
 */
package com.obvivex.control.phone;

import android.content.Intent;
import android.view.View;

public class HomeClickListener implements View.OnClickListener {
	final HomeBaseActivity activity;
	private boolean openRemoteDevice = false;
	private boolean openSearch = false;
	private boolean openSettings = false;

	public HomeClickListener(HomeBaseActivity activity,
			boolean openRemoteDevice, boolean openSearch, boolean openSettings) {
		this.activity = activity;
		this.openRemoteDevice = openRemoteDevice;
		this.openSearch = openSearch;
		this.openSettings = openSettings;
	}

	@Override
	public void onClick(View v) {
		// Leaving for the device screen also calls closeScreenPower and removeFloat and finishes
		// this activity.
		if (openRemoteDevice) {// 打开远程设备界面
			Intent intent = new Intent(activity, RemoteDeviceActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.slide_left1,
					R.anim.slide_right_time_long);
			activity.closeScreenPower(activity.homeActivity);
			activity.removeFloat();
			activity.finish();
		}
		if (openSearch) {// 打开搜索
			// While remote control is active, search opens the key-mode window anchored at the
			// search icon instead of a search screen.
			if (activity.isRemoteControl) {
				if (activity.homeControlFragment != null) {
					activity.homeControlFragment
							.showKeyModeWindow(activity.home_search_imageview);
				}
			} else {
				Intent intent = null;
				// isVideo wins over isOnlive, then isAppStore; video and live search share
				// SearchActivity with a flag extra, while app search uses SearchAppActivity.
				if (activity.isVideo) {
					intent = new Intent(activity, SearchActivity.class);
					intent.putExtra("isVideo", activity.isVideo);
				} else if (activity.isOnlive) {
					intent = new Intent(activity, SearchActivity.class);
					intent.putExtra("isOnlive", activity.isOnlive);
				} else if (activity.isAppStore) {
					intent = new Intent(activity, SearchAppActivity.class);
				}
				intent.putExtra("CONNECT_DEVICE", activity.info);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.slide_right,
						R.anim.slide_left);
			}
		}
		if (openSettings) {// 打开设置
			Intent intent = new Intent(activity, SettingActivity.class);
			intent.putExtra("CONNECT_DEVICE", activity.info);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.slide_right,
					R.anim.slide_left);
		}
	}
}
