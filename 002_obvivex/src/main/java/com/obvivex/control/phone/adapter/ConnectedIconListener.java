/*
 * Click handler for a device row's connected icon. Like the connect button, it sends that row's
 * device to the adapter's ConnectDeviceListener when the adapter has one.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

import com.obvivex.control.phone.model.DeviceInfo;

class ConnectedIconListener implements View.OnClickListener {
    final RemoteDeviceAdapter adapter;
    private final DeviceInfo device;

    ConnectedIconListener(RemoteDeviceAdapter adapter, DeviceInfo device) {
        this.adapter = adapter;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        if (adapter.connectDevice != null) {
            adapter.connectDevice.onConnectDevice(device);
        }
    }
}
