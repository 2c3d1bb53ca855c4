/*
 * Single callback handing one DeviceInfo to the implementer; ListenerManager keeps these in a
 * list.
 */
package com.obvivex.control.tv.listener;

import com.obvivex.control.tv.model.DeviceInfo;

public interface DeviceBackListener
{
 public void onBackDeviceImpl(DeviceInfo deviceInfo );
}
