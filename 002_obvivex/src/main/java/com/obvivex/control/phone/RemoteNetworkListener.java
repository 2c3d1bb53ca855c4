/*
 * Resets RemoteDeviceActivity when connectivity changes. Both events cancel the search and post
 * code 3, which clears the lists and refreshes the Wi-Fi label.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.receiver.NetworkStateListener;
import com.obvivex.control.phone.util.Log2;

class RemoteNetworkListener implements NetworkStateListener {
	final RemoteDeviceActivity activity;
	RemoteNetworkListener(RemoteDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNetworkDisabled() {
		Log2.infoWithTag("NetworkStateReceiver", "网络断开");
		activity.cancelSearchTask();
		activity.mHandler.removeMessages(3);
		activity.mHandler.sendEmptyMessage(3);
	}

	@Override
	public void onNetworkEnabled() {
		Log2.infoWithTag("NetworkStateReceiver", "网络连接");
		activity.cancelSearchTask();
		activity.mHandler.removeMessages(3);
		activity.mHandler.sendEmptyMessage(3);
		// Only a regained network posts code 2, which restarts the search thread and the spinner.
		activity.mHandler.removeMessages(2);
		activity.mHandler.sendEmptyMessage(2);
	}
	
}
