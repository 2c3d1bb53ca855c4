/*
 * When run, restarts the loading animation on RemoteDeviceActivity's loadingButton, reaching it
 * through the handler that posted this runnable.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.util.AppUtils;

/**
 * 使用handler的postDelayed实现延时执行runnable.run()方法，启动加载动画
 * */
class RotateRunnable implements Runnable {
	final RemoteDeviceHandler handler;
	RotateRunnable(RemoteDeviceHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void run() {
		AppUtils.rotateImpl(this.handler.activity.activity,this.handler.activity.loadingButton);
	}
}
