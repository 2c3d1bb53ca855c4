/*
 * Callback with one boolean flag; ListenerManager keeps these in its feature list.
 */
package com.obvivex.control.phone.listener;

public interface BackFeatureListener {
	public void onBack(boolean isVideoDeviceChange);
	
}
