/*
 * Dispatches TVSocketService's numbered messages: 1 initializes AdbController, 2 starts the plugin
 * check, 3 sends device messages, and 4 restarts the socket threads.
 */
package com.obvivex.control.tv.server;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.util.AdbController;
import com.obvivex.control.tv.util.ConsoleLogger;

class TVSocketHandler extends Handler{
	final TVSocketService service;

	TVSocketHandler(TVSocketService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AdbController.initialize();
			break;
		case 2:
			service.startPluginCheck();
			break;
		case 3:
			service.sendDeviceMessages();
			break;
		case 4:
			service.startThreads();
			break;
		case 5:
			ConsoleLogger.i("55555");
			// Removing and then resending makes message 5 repeat once a second, with one pending
			// copy, after it is first sent.
			service.handler.removeMessages(5);
			service.handler.sendEmptyMessageDelayed(5, 1000L);
			break;
		default:
			break;
		}
	}
}
