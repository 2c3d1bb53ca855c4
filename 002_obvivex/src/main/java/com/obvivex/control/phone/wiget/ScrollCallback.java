/*
 * Scroll receiver; RightMenuGestureListener hands each horizontal scroll distance to doScroll.
 */
package com.obvivex.control.phone.wiget;

public interface ScrollCallback {
	public void doScroll(float distanceX);
	public void doLoosen();
}
