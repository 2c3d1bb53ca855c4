/*
 * Wraps TVSocketService.bindPluginService in a Runnable so PluginCheckThread can post it to the
 * service's handler.
 */
package com.obvivex.control.tv.server;

/**
 * 绑定插件服务的任务
 * @ClassName: BindPluginTask 
 *
 */
class BindPluginTask implements Runnable{
	
	final TVSocketService service;

	BindPluginTask(TVSocketService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.bindPluginService();
	}
	
}
