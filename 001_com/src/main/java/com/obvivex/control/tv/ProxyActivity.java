/*
 * Starts TVSocketService when created and sets no layout of its own. startServiceFrom is a static
 * helper that logs and then starts whatever intent it is given, using the caller's context.
 */
package com.obvivex.control.tv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.server.TVSocketService;

public class ProxyActivity extends Activity {


	public static void startServiceFrom(Intent intent, Context context) {
		ConsoleLogger.i("ProxyActivity---a");
		context.startService(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.startService(new Intent(this, TVSocketService.class));
	}
}
