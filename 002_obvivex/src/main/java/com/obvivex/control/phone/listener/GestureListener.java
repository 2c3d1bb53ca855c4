/*
 * Five no-argument callbacks, one per gesture: four directions and a click.
 */
package com.obvivex.control.phone.listener;

public interface GestureListener {
	public void gestureControlLeft() ;
	public void gestureControlRight();
	public void gestureControlUp();
	public void gestureControlDown();
	public void gestureControlClick();
}
