/*
 * A Handler that each DevicePopupWindow creates, holding a reference back to that window and bound
 * to the creating thread's Looper.
 */
package com.obvivex.control.tv.wiget;

import android.os.Handler;
import android.os.Message;

class DeviceWindowHandler extends Handler {

	final DevicePopupWindow popupWindow;

	DeviceWindowHandler(DevicePopupWindow popupwindow) {
		super();
		popupWindow = popupwindow;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
	    }
	}
}
