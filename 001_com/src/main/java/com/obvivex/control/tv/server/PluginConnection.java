package com.obvivex.control.tv.server;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Watches the binding to the plugin's KeyServer service. Connecting only logs; on disconnection it
 * posts startPluginTask to the service handler, which sends a start request for the plugin
 * service.
 */
class PluginConnection implements ServiceConnection{

	final TVSocketService service;
	
	PluginConnection(TVSocketService service) {
		this.service = service;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		System.out.println("control_tv onServiceConnected:"+name.toString());
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		System.out.println("control_tv onServiceDisconnected:"+name.toString());
		service.handler.post(service.startPluginTask);
	}
}
