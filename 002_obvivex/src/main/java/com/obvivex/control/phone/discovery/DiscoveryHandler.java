/*
 * Handles discovery Messages on its Looper thread. what 1 reports completion to the owner's
 * SearchListener. what 2 resets the device name to the default and forwards a DeviceInfo with a
 * non-empty IP to the owner's DeviceListener. Any other code is ignored.
 */
package com.obvivex.control.phone.discovery;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.util.Log2;

class DiscoveryHandler extends Handler {

    final DeviceDiscovery owner;

    DiscoveryHandler(DeviceDiscovery owner) {
        // DiscoveryHandler..分发数据接口

        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:

            if (owner.listener != null) {
                owner.listener.searchSuccess(true);
            }

            break;
        case 2:
            DeviceInfo device = (DeviceInfo) msg.obj;

            if (device != null) {

                device.setDeviceName("智能电视");

                if (device.getIpAddress() != null
                        && !"".equals(device.getIpAddress())) {
                    Log2.infoWithTag("DefaultDiscovery", device.toString());
                    owner.nativeAllDeviceInfo(device);
                }

            }

            break;
        }
    }
}
