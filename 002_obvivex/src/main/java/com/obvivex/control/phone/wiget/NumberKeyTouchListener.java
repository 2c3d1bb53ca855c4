/*
 * Gives the number popup's digit keys their press feedback and output. On ACTION_DOWN it resets
 * all keys, then highlights the touched one with an alpha animation, the pressed drawable and
 * white text. It also vibrates and schedules a reset 310 ms later through the popup's handler. On
 * ACTION_UP it passes that key's digit to the popup's WindowListener, and all other actions are
 * ignored but still consumed.
 */
package com.obvivex.control.phone.wiget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.util.AppUtils;

class NumberKeyTouchListener implements View.OnTouchListener {

	final NumberKeyPopupWindow popup;

	NumberKeyTouchListener(NumberKeyPopupWindow paramRemoteControlPopup) {
		this.popup = paramRemoteControlPopup;
	}

	@SuppressLint("NewApi")
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// getAction is compared whole, so a second finger's pointer-down and pointer-up match no
		// case and send no digit.
		switch (paramMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Resets first so that only the key now under the finger looks pressed, even if an
			// earlier reset is still pending.
			popup.resetButtons();
			// Each branch changes only the field of its own key; for example, key_num_five changes
			// keyFive alone. An id outside the ten leaves every key normal.
			switch (paramView.getId()) {
			case R.id.key_num_one:
				AppUtils.alphaIn(this.popup.activity, this.popup.keyOne);
				this.popup.keyOne.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keyOne.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			case R.id.key_num_two:
				AppUtils.alphaIn(this.popup.activity, this.popup.keyTwo);
				this.popup.keyTwo.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keyTwo.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			case R.id.key_num_three:
				AppUtils.alphaIn(this.popup.activity, this.popup.keyThree);
				this.popup.keyThree.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keyThree.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			case R.id.key_num_four:
				AppUtils.alphaIn(this.popup.activity, this.popup.keyFour);
				this.popup.keyFour.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keyFour.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			case R.id.key_num_five:
				AppUtils.alphaIn(this.popup.activity, this.popup.keyFive);
				this.popup.keyFive.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keyFive.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			case R.id.key_num_six:
				AppUtils.alphaIn(this.popup.activity, this.popup.keySix);
				this.popup.keySix.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keySix.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			case R.id.key_num_seven:
				AppUtils.alphaIn(this.popup.activity, this.popup.keySeven);
				this.popup.keySeven.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keySeven.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			case R.id.key_num_eight:
				AppUtils.alphaIn(this.popup.activity, this.popup.keyEight);
				this.popup.keyEight.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keyEight.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			case R.id.key_num_nine:
				AppUtils.alphaIn(this.popup.activity, this.popup.keyNine);
				this.popup.keyNine.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keyNine.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			case R.id.key_num_zero:
				AppUtils.alphaIn(this.popup.activity, this.popup.keyZero);
				this.popup.keyZero.setBackground(this.popup.activity
						.getResources().getDrawable(
								R.drawable.key_number_btn_bg_press));
				this.popup.keyZero.setTextColor(this.popup.activity
						.getResources().getColor(R.color.font_white));
				break;
			}
			// Vibrates on every press, whether or not the id matched one of the ten keys.
			AppUtils.VibratorFunction(this.popup.activity);
			// Removing before re-posting keeps a single reset pending. With one press at 0 ms and
			// another at 200 ms, the reset runs once at 510 ms, not at 310 ms.
			this.popup.handler.removeMessages(1);
			this.popup.handler.sendEmptyMessageDelayed(1, 310L);
			break;
		// The digit is sent on every ACTION_UP, wherever the finger is lifted. Nothing on the up
		// path restores the key's look; that is left to the delayed reset.
		case MotionEvent.ACTION_UP:
			switch (paramView.getId()) {

			case R.id.key_num_one:
				if (this.popup.callback != null) {
					// The second argument is false for digits, while the key-mode list passes true
					// for its picks.
					this.popup.callback.windowBack("1", false);
				}
				break;
			case R.id.key_num_two:
				if (this.popup.callback != null) {
					this.popup.callback.windowBack("2", false);
				}
				break;
			case R.id.key_num_three:
				if (this.popup.callback != null) {
					this.popup.callback.windowBack("3", false);
				}
				break;
			case R.id.key_num_four:
				if (this.popup.callback != null) {
					this.popup.callback.windowBack("4", false);
				}
				break;
			case R.id.key_num_five:
				if (this.popup.callback != null) {
					this.popup.callback.windowBack("5", false);
				}
				break;
			case R.id.key_num_six:
				if (this.popup.callback != null) {
					this.popup.callback.windowBack("6", false);
				}
				break;
			case R.id.key_num_seven:
				if (this.popup.callback != null) {
					this.popup.callback.windowBack("7", false);
				}
				break;
			case R.id.key_num_eight:
				if (this.popup.callback != null) {
					this.popup.callback.windowBack("8", false);
				}
				break;
			case R.id.key_num_nine:
				if (this.popup.callback != null) {
					this.popup.callback.windowBack("9", false);
				}
				break;
			case R.id.key_num_zero:
				if (this.popup.callback != null) {
					this.popup.callback.windowBack("0", false);
				}
				break;
			}
			break;
		}
		// Returning true claims the whole gesture, so the ACTION_UP for this key reaches the same
		// listener.
		return true;
	}
}
