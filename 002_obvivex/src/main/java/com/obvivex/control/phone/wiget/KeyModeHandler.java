/*
 * Handler that each KeyModePopupWindow creates for itself, keeping a final back-reference to that
 * popup.
 */
package com.obvivex.control.phone.wiget;

import android.os.Handler;
import android.os.Message;

class KeyModeHandler extends Handler {

	final KeyModePopupWindow popup;

	KeyModeHandler(KeyModePopupWindow paramRemoteControlPopup) {
		this.popup = paramRemoteControlPopup;
	}

	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		}
	}
}
