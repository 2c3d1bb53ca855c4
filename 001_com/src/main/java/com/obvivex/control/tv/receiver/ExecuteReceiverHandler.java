/*
 * Runs ExecuteReceiver's overlay work on the handler's thread, keyed by message number. Messages 1
 * and 2 start cleaning or speed-up only when not busy, then schedule message 3 or 4 to clear the
 * busy flag after 30 s; messages 5 and 6 remove the overlays.
 */
package com.obvivex.control.tv.receiver;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.util.ConsoleLogger;

class ExecuteReceiverHandler extends Handler {
	final ExecuteReceiver receiver;

	ExecuteReceiverHandler(ExecuteReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ConsoleLogger.info("mHandler1**" + receiver.isRunableClear);
			if (!receiver.isRunableClear) {
				receiver.isRunableClear = true;
				receiver.createClearFloat();
				// Removing before sending leaves only one pending reset, so the 30 s window counts
				// from the latest start.
				receiver.handler.removeMessages(3);
				receiver.handler.sendEmptyMessageDelayed(3, 30000L);
			}
			break;
		case 2:
			ConsoleLogger.info("mHandler2**" + receiver.isRunableSpeed);
			if (!receiver.isRunableSpeed) {
				receiver.isRunableSpeed = true;
				receiver.createSpeedFloat();
				receiver.handler.removeMessages(4);
				receiver.handler.sendEmptyMessageDelayed(4, 30000L);
			}
			break;
		case 3:
			receiver.isRunableClear = false;
			ConsoleLogger.info("mHandler3**" + receiver.isRunableClear);
			break;
		case 4:
			receiver.isRunableSpeed = false;
			ConsoleLogger.info("mHandler4**" + receiver.isRunableSpeed);
			break;
		case 5:
			receiver.removeClearFloat();
			break;
		case 6:
			receiver.removeSpeedFloat();
			break;

		default:
			break;
		}
	}
}
