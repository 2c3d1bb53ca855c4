/*
 * Runs resetButtons on its popup for message code 1, which NumberKeyTouchListener posts 310 ms
 * after a press.
 */
package com.obvivex.control.phone.wiget;

import android.os.Handler;
import android.os.Message;

class NumberKeyHandler extends Handler {

	final NumberKeyPopupWindow popup;

	NumberKeyHandler(NumberKeyPopupWindow popup) {
		this.popup = popup;
	}

	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 1:
			popup.resetButtons();
			break;
		}
	}
}
