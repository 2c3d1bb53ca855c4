/*
 * Turns touches on the floating remote-control popup's keys into pressed images, vibration and key
 * commands. On press it restores the popup's images, marks the touched key as pressed and
 * vibrates. On release it sends that key's name through the popup's remoteControl. The popup's
 * selectedIndex counts move events, so a held arrow key posts delayed messages to the popup's
 * handler. Every gesture starts and ends by zeroing that counter and removing message codes 1 to
 * 4, so nothing posted during one hold outlives it.
 */
package com.obvivex.control.phone.wiget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.util.AppUtils;

class FloatKeyTouchListener implements View.OnTouchListener {

	final RemoteControlPopup floatWindow;

	FloatKeyTouchListener(RemoteControlPopup paramRemoteControlPopup) {
		this.floatWindow = paramRemoteControlPopup;
	}

	@SuppressLint("NewApi")
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// getAction is compared whole, so the pointer actions of a second finger, which carry a
		// pointer index, match no case here and only the final return applies to them.
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Restarts the move count so the 20-event threshold is measured from this press.
			this.floatWindow.selectedIndex = 0;
			this.floatWindow.setButtonImages();
			// Codes 1 to 4 are the ones the ACTION_MOVE branch posts; clearing them drops any
			// still pending from an earlier hold.
			this.floatWindow.handler.removeMessages(1);
			this.floatWindow.handler.removeMessages(2);
			this.floatWindow.handler.removeMessages(3);
			this.floatWindow.handler.removeMessages(4);
			// This runs after setButtonImages, so the pressed drawable is the last image set on
			// the touched key.
			switch (paramView.getId()) {
			case R.id.btn_float_key_up:
				this.floatWindow.upButton
						.setImageResource(R.drawable.key_float_up_press);
				break;
			case R.id.btn_float_key_down:
				this.floatWindow.downButton
						.setImageResource(R.drawable.key_float_down_press);
				break;
			case R.id.btn_float_key_left:
				this.floatWindow.leftButton
						.setImageResource(R.drawable.key_float_left_press);
				break;
			case R.id.btn_float_key_right:
				this.floatWindow.rightButton
						.setImageResource(R.drawable.key_float_right_press);
				break;
			case R.id.btn_float_key_ok:
				this.floatWindow.okButton
						.setImageResource(R.drawable.key_float_ok_press);
				break;
			case R.id.btn_float_key_menu:
				this.floatWindow.menuButton
						.setImageResource(R.drawable.key_float_menu_press);
				break;
			case R.id.btn_float_key_back:
				this.floatWindow.backButton
						.setImageResource(R.drawable.key_float_back_press);
				break;
			case R.id.btn_float_key_volumn_up:
				this.floatWindow.volumeUpButton
						.setImageResource(R.drawable.float_volumn_up_press);
				break;
			case R.id.btn_float_key_volunm_down:
				this.floatWindow.volumeDownButton
						.setImageResource(R.drawable.float_volumn_down_press);
				break;
			}
			AppUtils.VibratorFunction(this.floatWindow.activity);
			break;
		case MotionEvent.ACTION_MOVE:
			this.floatWindow.selectedIndex += 1;
			// after more than 20 move events on a direction key, post a delayed message for it
			if (this.floatWindow.selectedIndex > 20) {
				// Codes per key are left 1, right 2, down 3 and up 4, and the other keys post
				// nothing. For example, the 21st ACTION_MOVE on the up key posts code 4 for 500 ms
				// later, and each further move posts another.
				switch (paramView.getId()) {
				case R.id.btn_float_key_up:
					this.floatWindow.handler.sendEmptyMessageDelayed(4, 500L);
					break;
				case R.id.btn_float_key_left:
					this.floatWindow.handler.sendEmptyMessageDelayed(1, 500L);
					break;
				case R.id.btn_float_key_down:
					this.floatWindow.handler.sendEmptyMessageDelayed(3, 500L);
					break;
				case R.id.btn_float_key_right:
					this.floatWindow.handler.sendEmptyMessageDelayed(2, 500L);
					break;
				default:
					break;

				}
			}

			break;
		case MotionEvent.ACTION_UP:
			// Release repeats the press cleanup, so pending codes are removed before the command
			// is sent.
			this.floatWindow.selectedIndex = 0;
			this.floatWindow.setButtonImages();
			this.floatWindow.handler.removeMessages(1);
			this.floatWindow.handler.removeMessages(2);
			this.floatWindow.handler.removeMessages(3);
			this.floatWindow.handler.removeMessages(4);
			// Sends one command per release, with the second argument naming the key, for example
			// "key_enter" for the OK key. Each call is skipped when remoteControl is null.
			switch (paramView.getId()) {
			case R.id.btn_float_key_up:
				if (this.floatWindow.remoteControl != null) {
					this.floatWindow.remoteControl
							.createControlKeyCodeJson(
									"remote_control",
									"key_up");
				}
				break;
			case R.id.btn_float_key_down:
				if (this.floatWindow.remoteControl != null) {
					this.floatWindow.remoteControl
							.createControlKeyCodeJson(
									"remote_control",
									"key_down");
				}
				break;
			case R.id.btn_float_key_left:
				if (this.floatWindow.remoteControl != null) {
					this.floatWindow.remoteControl
							.createControlKeyCodeJson(
									"remote_control",
									"key_left");
				}
				break;
			case R.id.btn_float_key_right:
				if (this.floatWindow.remoteControl != null) {
					this.floatWindow.remoteControl
							.createControlKeyCodeJson(
									"remote_control",
									"key_right");
				}
				break;
			case R.id.btn_float_key_ok:
				if (this.floatWindow.remoteControl != null) {
					this.floatWindow.remoteControl
							.createControlKeyCodeJson(
									"remote_control",
									"key_enter");
				}
				break;
			case R.id.btn_float_key_menu:
				if (this.floatWindow.remoteControl != null) {
					this.floatWindow.remoteControl
							.createControlKeyCodeJson(
									"remote_control",
									"key_menu");
				}
				break;
			case R.id.btn_float_key_back:
				if (this.floatWindow.remoteControl != null) {
					this.floatWindow.remoteControl
							.createControlKeyCodeJson(
									"remote_control",
									"key_back");
				}
				break;
			case R.id.btn_float_key_volumn_up:
				if (this.floatWindow.remoteControl != null) {
					this.floatWindow.remoteControl
							.createControlKeyCodeJson(
									"remote_control",
									"key_volumeup");
				}
				break;
			case R.id.btn_float_key_volunm_down:
				if (this.floatWindow.remoteControl != null) {
					this.floatWindow.remoteControl
							.createControlKeyCodeJson(
									"remote_control",
									"key_volumedown");
				}
				break;
			default:
				break;
			}
			break;
		// Cancel only stops the counter and the pending codes. Images are left as they were set on
		// press, and no command is sent.
		case MotionEvent.ACTION_CANCEL:
			this.floatWindow.selectedIndex = 0;
			this.floatWindow.handler.removeMessages(1);
			this.floatWindow.handler.removeMessages(2);
			this.floatWindow.handler.removeMessages(3);
			this.floatWindow.handler.removeMessages(4);
			break;
		}
		// Returning true for every action keeps this view receiving the rest of the gesture, so
		// move, up and cancel all reach this listener.
		return true;
	}
}
