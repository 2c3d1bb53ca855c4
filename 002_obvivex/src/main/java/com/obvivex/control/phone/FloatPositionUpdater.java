/*
 * Places the floating view of a BaseFragmentActivity at its stored touch position, then saves the
 * result as the last position and sets isFristFloat.
 */
package com.obvivex.control.phone;

class FloatPositionUpdater implements Runnable {
	final BaseFragmentActivity activity;

	FloatPositionUpdater(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int floatTouchX = this.activity.getFloatTouchX(this.activity.context);
		int floatTouchY = this.activity.getFloatTouchY(this.activity.context);
		// A Y of zero or less means no stored position. The view is then centred vertically
		// (screenHeight 1920 gives y 960) and keeps lastFloatX.
		if (floatTouchY > 0) {
			this.activity.wmParams.y = floatTouchY;
			this.activity.wmParams.x = floatTouchX;
		} else {
			this.activity.wmParams.y = (this.activity.screenHeight / 2);
			this.activity.wmParams.x = this.activity.lastFloatX;
		}
		this.activity.mWindowManager.updateViewLayout(this.activity.mFloatLayout,
				this.activity.wmParams);
		this.activity.lastFloatX = this.activity.wmParams.x;
		this.activity.lastFloatY = this.activity.wmParams.y;
		this.activity.isFristFloat = true;
	}
}
