package com.obvivex.control.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * "showKeyFloatView": 已连接电视时弹出遥控按键窗口
 */
class ShowKeyFloatReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	ShowKeyFloatReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.remoteUtils != null && activity.remoteUtils.getDeviceInfo() != null) {
			activity.showKeyFloatWindow(activity.remoteUtils);
		}
	}
}
