/*
 * Takes the name picked in the device popup, shows it on the device button, and saves it under
 * DEVICE_NAME, the key that initDeviceName and message 2 read. It then closes the popup; nothing
 * happens if the button is not bound.
 */
package com.obvivex.control.tv;

import com.obvivex.control.tv.listener.DeviceChangeListener;
import com.obvivex.control.tv.util.PreferenceStore;

class MainDeviceSelectListener implements DeviceChangeListener {

	final MainActivity activity;

	MainDeviceSelectListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void changeDevice(String device_name) {
		if (activity.device_name_btn != null) {
			activity.device_name_btn.setText(device_name);
				PreferenceStore.setSharedPreferences(activity.mActivity, "DEVICE_NAME", device_name);
			activity.closeDeviceWindow();
		}

	}
};
