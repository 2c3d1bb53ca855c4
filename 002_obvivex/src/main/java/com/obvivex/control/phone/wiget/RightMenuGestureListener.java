/*
 * Feeds horizontal scrolls to RightMenu's onScrollListener. onDown sets touchHandled to true, and
 * doScroll runs only while that flag is false.
 */
package com.obvivex.control.phone.wiget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class RightMenuGestureListener extends GestureDetector.SimpleOnGestureListener {

	final RightMenu menu;
	
	RightMenuGestureListener(RightMenu richMenu) {
		this.menu = richMenu;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		this.menu.touchHandled = true;
		return super.onDown(e);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (!menu.touchHandled) {
			menu.onScrollListener.doScroll(distanceX);
		}
		// Returns true when the horizontal distance is at least the vertical one; equal distances
		// of 5 and 5 return true.
		return Math.abs(distanceY) > Math.abs(distanceX) ? false : true;
	}

}
