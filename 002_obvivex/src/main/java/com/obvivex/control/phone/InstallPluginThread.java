/*
 * Installs the plugin on the activity's current device by calling wifiApHelper.installPlugin with
 * that device's IP address on a new thread.
 */
package com.obvivex.control.phone;

class InstallPluginThread extends Thread {
	final RemoteDeviceStateListener stateListener;
	InstallPluginThread(RemoteDeviceStateListener stateListener) {
		super();
		this.stateListener = stateListener;
	}
	@Override
	public void run() {
		stateListener.activity.wifiApHelper.installPlugin(stateListener.activity.activity, stateListener.activity.info.getIpAddress());
	}
}
