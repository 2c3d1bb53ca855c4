/*
 * Turns a tap on a device-list row into a changeDevice call on the popup's listener, passing that
 * row's name.
 */
package com.obvivex.control.tv.wiget;

import android.view.View;
import android.widget.AdapterView;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {

	final DevicePopupWindow popup;
	
	DeviceItemClickListener(DevicePopupWindow devicewindow) {
		super();
		popup = devicewindow;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		String device = (String) popup.adapter.getItem(position);
		// A null name or a popup built without a listener makes the tap do nothing.
		if (device != null && popup.callback != null)
			popup.callback.changeDevice(device);
	}
}
