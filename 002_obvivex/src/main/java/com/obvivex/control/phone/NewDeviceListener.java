/*
 * Hands each new device passed to onBackDevice to RemoteDeviceActivity's handler as message 1,
 * which adds it to the new devices list on the handler's thread.
 */
package com.obvivex.control.phone;

import android.os.Message;

import com.obvivex.control.phone.listener.DeviceListener;
import com.obvivex.control.phone.model.DeviceInfo;

class NewDeviceListener implements DeviceListener {
	final RemoteDeviceActivity activity;
	NewDeviceListener(RemoteDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBackDevice(DeviceInfo newDeviceInfo) {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = newDeviceInfo;
		activity.mHandler.sendMessage(msg);
	}
}
