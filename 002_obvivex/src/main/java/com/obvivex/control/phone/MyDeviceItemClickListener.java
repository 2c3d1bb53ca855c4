/*
 * Starts setting up the device picked from the saved devices list by passing the clicked
 * DeviceInfo to initialize.
 */
package com.obvivex.control.phone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.obvivex.control.phone.model.DeviceInfo;

class MyDeviceItemClickListener implements OnItemClickListener {
	
	final RemoteDeviceActivity activity;
	
	MyDeviceItemClickListener(RemoteDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes my_deviceAdapter directly, whichever view raised the click.
		final DeviceInfo info = activity.my_deviceAdapter.getItem(position);
		activity.initialize(info);
	}
}
