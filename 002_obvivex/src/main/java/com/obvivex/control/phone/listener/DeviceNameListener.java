/*
 * Callback that returns a device name to its caller as a plain string.
 */
package com.obvivex.control.phone.listener;

public interface DeviceNameListener {

	public void backDeviceName(String deviceName);

}
