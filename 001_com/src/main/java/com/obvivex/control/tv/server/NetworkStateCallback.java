/*
 * Turns network events into TVSocketService actions: loss closes its socket threads, while
 * recovery queues handler messages that restart the threads and resend device messages.
 */
package com.obvivex.control.tv.server;

import com.obvivex.control.tv.receiver.NetworkChangeListener;
import com.obvivex.control.tv.util.ConsoleLogger;

class NetworkStateCallback implements NetworkChangeListener{

	final TVSocketService service;
	
	NetworkStateCallback(TVSocketService service) {
		this.service = service;
	}

	@Override
	public void onNetworkDisabled() {
		ConsoleLogger.i(TVSocketService.TAG, "网络断开");
		service.closeSocket();
	}

	@Override
	public void onNetworkEnabled() {
		ConsoleLogger.i(TVSocketService.TAG, "网络连接");
		// Removing before sending leaves one pending message of each kind; 4 is queued before 3,
		// so startThreads is handled before sendDeviceMessages.
		service.handler.removeMessages(4);
		service.handler.sendEmptyMessage(4);
		
		service.handler.removeMessages(3);
		service.handler.sendEmptyMessage(3);
	}
	
}
