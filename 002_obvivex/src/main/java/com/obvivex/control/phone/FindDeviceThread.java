/*
 * Runs wifiApHelper.findDevicePackages for one device's IP address on a separate thread, so the
 * lookup stays off the thread that starts it.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.model.DeviceInfo;

class FindDeviceThread extends Thread {
	final RemoteDeviceActivity activity;
	private final DeviceInfo deviceInfo;
	
	FindDeviceThread(RemoteDeviceActivity activity, DeviceInfo deviceInfo) {
		super();
		this.activity = activity;
		this.deviceInfo = deviceInfo;
	}
	
	@Override
	public void run() {
		activity.wifiApHelper.findDevicePackages(activity.activity, deviceInfo.getIpAddress());
	}
}
