/*
 * Binder that DownLoadService returns from onBind, so a bound client can call getService to reach
 * the service object.
 */
package com.obvivex.control.tv.server;

import android.os.Binder;

public class DownLoadBinder extends Binder {

	final DownLoadService service;

	public DownLoadBinder(DownLoadService service) {
		this.service = service;
	}

	public DownLoadService getService() {
		return service;
	}
}
