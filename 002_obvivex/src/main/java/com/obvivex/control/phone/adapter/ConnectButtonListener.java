/*
 * Click handler for a device row's connect button. It passes that row's device to the adapter's
 * ConnectDeviceListener, and does nothing when the adapter has no listener.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

import com.obvivex.control.phone.model.DeviceInfo;

class ConnectButtonListener implements View.OnClickListener {
    final RemoteDeviceAdapter adapter;
    private final DeviceInfo device;

    ConnectButtonListener(RemoteDeviceAdapter adapter, DeviceInfo device) {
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
