/*
 * Single callback reporting a device change by its name string.
 */
package com.obvivex.control.tv.listener;

public interface DeviceChangeListener {
	public void changeDevice(String devicename);
}
