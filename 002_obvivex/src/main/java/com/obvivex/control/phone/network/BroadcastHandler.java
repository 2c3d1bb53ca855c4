package com.obvivex.control.phone.network;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;
import com.obvivex.control.phone.util.Log2;

class BroadcastHandler extends Handler {
	final BroadcastReceiveThread broadcastThread;

	BroadcastHandler(BroadcastReceiveThread broadcastThread) {
		this.broadcastThread = broadcastThread;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String deviceXml = (String) msg.obj;
			if (deviceXml != null) {
				try {
					DeviceInfo info = RemoteJsonBuilder.fromJson(DeviceInfo.class, deviceXml);
					if(info!=null&& info.getIpAddress()!=null &&!"".equals(info.getIpAddress())){
						Log2.i("=BroadcastReceiveThread=", info.toString());
						this.broadcastThread.nativeAllDeviceInfo(info);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
