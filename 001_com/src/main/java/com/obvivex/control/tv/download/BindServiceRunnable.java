/*
 * Binds the manager's context to DownLoadService with BIND_AUTO_CREATE, creating the service if
 * needed; the binding is reported through the manager's serviceConnection.
 */
package com.obvivex.control.tv.download;

import android.content.Context;
import android.content.Intent;

import com.obvivex.control.tv.server.DownLoadService;

class BindServiceRunnable implements Runnable {
	final DownLoadApkManager manager;
	
	BindServiceRunnable(DownLoadApkManager downLoadApkManager) {
			manager=downLoadApkManager;
	}
	
	@Override
	public void run() {
		Intent dowload_intent = new Intent(manager.context, DownLoadService.class);
		manager.context.bindService(dowload_intent,manager.serviceConnection,Context.BIND_AUTO_CREATE);
	}
}
