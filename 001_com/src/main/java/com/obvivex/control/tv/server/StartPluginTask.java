/*
 * Runnable wrapping startPluginService, posted by PluginConnection when the plugin service
 * disconnects.
 */
package com.obvivex.control.tv.server;

class StartPluginTask implements Runnable{
	
	final TVSocketService service;
	
	StartPluginTask(TVSocketService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.startPluginService();
	}
}
