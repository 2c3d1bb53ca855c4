package com.obvivex.control.tv.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 应用安装完成的广播 ("AppReveiverInstallApk"), 转给下载服务当前的监听者
 */
class InstallApkReceiver extends BroadcastReceiver {
	final DownLoadService service;

	InstallApkReceiver(DownLoadService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (service.recevierInUnstallApk != null) {
			service.recevierInUnstallApk.receiverInstallApk(intent.getStringExtra("install_apk_packname"));
		}
	}
}
