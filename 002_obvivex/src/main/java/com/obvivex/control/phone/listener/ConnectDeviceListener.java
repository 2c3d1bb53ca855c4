/*
 * Callback that hands one DeviceInfo to its listener on connection.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.DeviceInfo;

public interface ConnectDeviceListener {

	public void onConnectDevice(DeviceInfo info);
}
