package com.obvivex.control.phone.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 电视端应用安装 (FLAG true) 或卸载 (FLAG false) 的通知, 转给服务的监听者
 */
class RemoteUnInstallAppReceiver extends BroadcastReceiver {
	final SocketService service;

	RemoteUnInstallAppReceiver(SocketService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String packageName = intent.getStringExtra("REMOTE_UN_IN_STALL_APP_PACK_NAME");
		if (intent.getBooleanExtra("REMOTE_UN_IN_STALL_APP_FLAG", false)) {
			service.backReceiverInstallApp(packageName);
		} else {
			service.backReceiverUnInstallApp(packageName);
		}
	}
}
