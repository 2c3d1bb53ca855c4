/*
 * Reacts to the auto-connect success broadcast: reads the saved connected device from preferences
 * and, when it has a non-empty IP address, passes it to RemoteUtils.getInstance, stores it on the
 * activity and posts message 500 to the activity's handler after one second.
 */
package com.obvivex.control.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.Log2;

class ConnectReceiver extends BroadcastReceiver {
	final HomeBaseActivity activity;

	ConnectReceiver(HomeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Log2.i("*connectReceiver*", action);
		// Only the REMOTE_CONNECT_MSG_SUCCESS action goes further; every other action is only
		// logged.
		if (null != action && !"".equals(action)
				&& action.equals("REMOTE_CONNECT_MSG_SUCCESS")) {
			Log2.i("*connectReceiver*", "自动连接成功!");
			DeviceInfo info = AppPreferences
					.getConnectDeviceShared(activity.homeActivity);
			if (null != info && info.getIpAddress() != null
					&& !"".equals(info.getIpAddress())) {
				Log2.i(info.toString());
				RemoteUtils.getInstance(info);
				activity.info = info;
				activity.mHandler.sendEmptyMessageDelayed(500, 1000);
			}
		}
	}
}
