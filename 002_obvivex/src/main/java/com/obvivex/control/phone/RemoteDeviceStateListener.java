/*
 * Reacts to the TV side state of the chosen device. If the content is present it starts the TV
 * service; otherwise it installs the plugin on a background thread. The start callbacks stop the
 * spinner and open the home screen after one second, and going offline shows the failure.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.DeviceStateListener;
import com.obvivex.control.phone.util.Log2;

/**
 * 设备状态回调实现类
 * 主要调用插件安装与TV端启动服务
 * */
class RemoteDeviceStateListener implements DeviceStateListener{

	final RemoteDeviceActivity activity;
	
	RemoteDeviceStateListener(RemoteDeviceActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void checkDeviceContent(boolean isDeviceContent) {
		Log2.info("checkDeviceContent:"+isDeviceContent);
		// Each removeMessages before a send keeps at most one copy of that code pending.
		activity.mHandler.removeMessages(4);
		if(!activity.isExiting){
			activity.mHandler.removeMessages(7);
			activity.mHandler.sendEmptyMessage(7);
			activity.mHandler.removeMessages(8);
			if (isDeviceContent) {
				// The service is started directly here; then the spinner stops and the home screen
				// opens 1 s later.
				activity.wifiApHelper.startControlTvService(activity.activity, activity.info.getIpAddress());
				activity.mHandler.sendEmptyMessage(4);
				activity.mHandler.removeMessages(10);
				activity.mHandler.sendEmptyMessageDelayed(10, 1000);
			} else {
				new InstallPluginThread(this).start();
			}
		}
	}

	@Override
	public void deviceOffline() {
		activity.mHandler.removeMessages(8);
		if(!activity.isExiting){
			activity.mHandler.sendEmptyMessage(8);
		}
	}

	@Override
	public void startTVActivity(boolean isSuccess) {
		activity.mHandler.removeMessages(8);
		activity.mHandler.removeMessages(10);
		if(!activity.isExiting){
			activity.mHandler.sendEmptyMessage(4);
			activity.mHandler.sendEmptyMessageDelayed(10, 1000);
		}
	}

	@Override
	public void startTVService(boolean isSuccess) {
		activity.mHandler.removeMessages(8);
		activity.mHandler.removeMessages(10);
		if(!activity.isExiting){
			activity.mHandler.sendEmptyMessage(4);
			activity.mHandler.sendEmptyMessageDelayed(10, 1000);
		}
	}

}
