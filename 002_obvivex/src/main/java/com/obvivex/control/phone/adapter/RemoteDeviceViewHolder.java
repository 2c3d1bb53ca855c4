/*
 * Holds the views of one device row, filled by RemoteDeviceAdapter.getView and stored as that
 * row's tag. The adapter reference is set once in the constructor and never changes.
 */
package com.obvivex.control.phone.adapter;

import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

public class RemoteDeviceViewHolder {
    final RemoteDeviceAdapter adapter;
    public CustomTextView deviceName;
    public CustomTextView ipAddress;
    public CustomImageView device_is_connect;
    public CustomButton connect_device;

    public RemoteDeviceViewHolder(RemoteDeviceAdapter adapter) {
        this.adapter = adapter;
    }
}
