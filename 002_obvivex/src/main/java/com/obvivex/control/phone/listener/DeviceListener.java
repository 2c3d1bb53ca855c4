/*
 * DeviceInfo callback; ListenerManager holds registered instances in deviceListeners without
 * duplicates.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.DeviceInfo;

public interface DeviceListener {

	public void onBackDevice(DeviceInfo info);
}
