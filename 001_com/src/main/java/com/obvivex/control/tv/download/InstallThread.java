/*
 * Runs AdbInstaller.adbInstall for one APK path on its own thread, reporting through an
 * InstallResultListener tied to the manager.
 */
package com.obvivex.control.tv.download;

import com.obvivex.control.tv.util.AdbInstaller;

class InstallThread extends Thread {
	final DownLoadApkManager manager;
	private final String apkPath;
	
	InstallThread(DownLoadApkManager downLoadApkManager,String apkPath) {
		manager=downLoadApkManager;
		this.apkPath=apkPath;
	}
	
	@Override
	public void run() {
		AdbInstaller.adbInstall(apkPath, new InstallResultListener(manager));
	}
}
