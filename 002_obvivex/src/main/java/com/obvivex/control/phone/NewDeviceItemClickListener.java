/*
 * Starts setting up the device picked from the newly found devices list by passing the clicked
 * DeviceInfo to initialize.
 */
package com.obvivex.control.phone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.obvivex.control.phone.model.DeviceInfo;

class NewDeviceItemClickListener implements OnItemClickListener {
	
	final RemoteDeviceActivity activity;
	
	NewDeviceItemClickListener(RemoteDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes new_deviceAdapter directly, whichever view raised the click.
		final DeviceInfo info = activity.new_deviceAdapter.getItem(position);
		activity.initialize(info);
	}
}
