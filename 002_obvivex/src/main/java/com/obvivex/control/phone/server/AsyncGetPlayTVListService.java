package com.obvivex.control.phone.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 绑定后通过 AsyncGetPlayTVListBinder 取得本服务
 */
public class AsyncGetPlayTVListService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new AsyncGetPlayTVListBinder(this);
	}
}
