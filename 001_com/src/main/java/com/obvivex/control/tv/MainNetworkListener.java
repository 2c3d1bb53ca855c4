/*
 * Turns network callbacks into screen refreshes: on connection it posts message 2 with a 200 ms
 * delay, and on disconnection it only logs.
 */
package com.obvivex.control.tv;

import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.receiver.NetworkChangeListener;

/** 网络监听事件 */
class MainNetworkListener implements NetworkChangeListener {

	final MainActivity activity;

	MainNetworkListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNetworkEnabled() {
		ConsoleLogger.i("**MainActivity**", "网络连接");
		// Dropping any pending refresh first coalesces bursts: three broadcasts 100 ms apart yield
		// one refresh, 200 ms after the last.
		activity.mHandler.removeMessages(2);
		activity.mHandler.sendEmptyMessageDelayed(2, 200);
	}

	@Override
	public void onNetworkDisabled() {
		ConsoleLogger.i("**MainActivity**", "网络断开");
	}
}
