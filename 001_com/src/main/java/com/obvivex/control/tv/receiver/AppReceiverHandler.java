/*
 * Runs the deferred package checks that AppReveiver queues: message 1 re-checks a removed package
 * and message 2 reinstalls the plugin if it is absent, both only once the receiver has stored a
 * context.
 */
package com.obvivex.control.tv.receiver;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.util.ConsoleLogger;

class AppReceiverHandler extends Handler {
	final AppReveiver receiver;

	AppReceiverHandler(AppReveiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (null != receiver.context) {
				receiver.checkUninstalled(receiver.context);
			} else {
				ConsoleLogger.info("context is null!");
			}
			break;
			
		case 2:
			if (null != receiver.context) {
				receiver.installPluginIfMissing(receiver.context);
			} else {
				ConsoleLogger.info("context is null!");
			}
			break;
		}
	}
}
