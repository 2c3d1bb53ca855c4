/*
 * When told an app was installed, this clears the download manager's isDownloadNow flag, deletes
 * the APK file, and requests the next task with code 3 and 500.
 */
package com.obvivex.control.tv.download;

import com.obvivex.control.tv.listener.ApkReceiverListener;

class InstallReceiverHandler implements ApkReceiverListener {

	final DownLoadApkManager installer;

	InstallReceiverHandler(DownLoadApkManager apkInstaller) {
		installer = apkInstaller;
	}

	@Override
	public void receiverInstallApk(String appname) {
		installer.isDownloadNow = false;
		installer.deleteApkFile();
		installer.handlerMsgData("继续下一个任务", 3, 500);
	}

	/**
	 * Uninstall notices are ignored.
	 */
	@Override
	public void receiverUnstallApk(String appname) {
	}
}
