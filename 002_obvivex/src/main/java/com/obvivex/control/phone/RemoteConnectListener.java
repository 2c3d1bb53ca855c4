/*
 * When a device connection is reported, passes the device to RemoteDeviceActivity.initialize. A
 * null device is ignored, so initialize always receives one.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.ConnectDeviceListener;
import com.obvivex.control.phone.model.DeviceInfo;

/**
 * 连接设备的回调实现类，连接后初始化设备
 * */
public class RemoteConnectListener implements ConnectDeviceListener {

	final RemoteDeviceActivity activity ;
	
	public  RemoteConnectListener(RemoteDeviceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onConnectDevice(DeviceInfo deviceInfo) {
		if (deviceInfo != null) {
			activity.initialize(deviceInfo);
		}
	}

}
