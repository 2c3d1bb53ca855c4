/*
 * Ties the discovery lifecycle to the spinner. A running search cancels any pending stop (code 4),
 * and a success schedules the stop 2 seconds later.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.SearchListener;

class RemoteSearchListener implements SearchListener {
	final RemoteDeviceActivity activity;
	RemoteSearchListener(RemoteDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void searchRun() {
		activity.mHandler.removeMessages(4);
	}

	@Override
	public void searchFailure(boolean isSuccess) {
		
	}

	@Override
	public void searchSuccess(boolean isSuccess) {
		activity.mHandler.removeMessages(4);
		activity.mHandler.sendEmptyMessageDelayed(4, 2000);
	}
	
}
