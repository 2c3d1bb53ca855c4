/*
 * Hands each saved device passed to onBackDevice to RemoteDeviceActivity's handler as message 12,
 * which adds it to the saved devices list on the handler's thread.
 */
package com.obvivex.control.phone;

import android.os.Message;

import com.obvivex.control.phone.listener.DeviceListener;
import com.obvivex.control.phone.model.DeviceInfo;

class MyDeviceListener implements DeviceListener {
	final RemoteDeviceActivity activity;
	MyDeviceListener(RemoteDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBackDevice(DeviceInfo myDeviceInfo) {
		Message msg = new Message();
		msg.what = 12;
		msg.obj = myDeviceInfo;
		activity.mHandler.sendMessage(msg);
	}

}
