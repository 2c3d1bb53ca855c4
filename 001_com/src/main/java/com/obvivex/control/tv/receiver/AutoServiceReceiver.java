/*
 * Starts TVSocketService on every broadcast it receives, ignoring the action and extras; repeated
 * broadcasts re-deliver a start request to the already running service.
 */
package com.obvivex.control.tv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvivex.control.tv.server.TVSocketService;

public class AutoServiceReceiver extends BroadcastReceiver {
	public static final String START_AUTO_SERVICE_RECEIVER = "com.obvivex.control.tv.receiver.AutoServiceReceiver";
	@Override
	public void onReceive(Context context, Intent intent) {
		startServer(context);
	}

	public void startServer(Context context) {
		context.startService(new Intent(context, TVSocketService.class));
	}
}
