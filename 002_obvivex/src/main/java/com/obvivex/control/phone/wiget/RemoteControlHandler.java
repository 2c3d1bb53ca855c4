/*
 * Handler that turns message codes into direction commands on its popup.
 */
package com.obvivex.control.phone.wiget;

import android.os.Handler;
import android.os.Message;

class RemoteControlHandler extends Handler {
	final RemoteControlPopup popup;

	RemoteControlHandler(final RemoteControlPopup caller) {
		super();
		this.popup = caller;
	}

	@Override
	public void handleMessage(final Message msg) {
		// Codes 1 to 4 map to left, right, down and up; any other code is ignored.
		switch (msg.what) {

		case 1:
			this.popup.controlLeft();
			break;

		case 2:
			this.popup.controlRight();
			break;

		case 3:
			this.popup.controlDown();
			break;

		case 4:
			this.popup.controlUp();
			break;

		}
	}
}
