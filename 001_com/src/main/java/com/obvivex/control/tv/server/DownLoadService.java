/*
 * Background service that downloads APK files through the shared DownloadManager singleton and
 * listens for a custom install broadcast. A client binds and gets the service through
 * DownLoadBinder. It then calls downFile, which stores the given listener in recevierInUnstallApk
 * before starting the download. The receiver is registered in onCreate and unregistered in
 * onDestroy, so it is registered only while the service exists. InstallApkReceiver is built with a
 * reference to this service, which exposes that listener as a public field.
 */
package com.obvivex.control.tv.server;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.obvivex.control.tv.listener.ApkReceiverListener;
import com.obvivex.control.tv.util.ConsoleLogger;

import obvivex.android.common.download.DownloadCallback;
import obvivex.android.common.download.DownloadManager;

/**
 *   下载apk后台服务
 * @ClassName: DownLoadService 
 *
 */
public class DownLoadService extends Service{

	private static final String TAG = "=DownService=";
	private IBinder binder = new DownLoadBinder(this);
	/**
	 * Each downFile call overwrites this, so a later download replaces the listener passed with an
	 * earlier one.
	 */
	public ApkReceiverListener recevierInUnstallApk;
	
	@Override
	public void onCreate() {
		super.onCreate();
		ConsoleLogger.i(TAG,"=onCreate=");
		registerRUnInstallAppReceiver();//注册apk安装成功后的广播监听
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		ConsoleLogger.i(TAG,"=onBind=");
		return binder;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		ConsoleLogger.i(TAG,"=onStartCommand=");
		// START_STICKY asks the system to recreate the service after its process is killed,
		// without redelivering the intent.
		return START_STICKY;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		ConsoleLogger.i(TAG,"=onStart=");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterRUnInstallAppReceiver();
	}
	/**
	 *  下载apk
	 * @Title: downFile 
	 * @param downPath 下载url
	 * @param savePath 保存路径
	 * @param fileName 保存文件名
	 * @param callback 下载回调
	 * @return void    返回类型
	 */
	public void downFile(String downPath,final String savePath,String fileName,
							DownloadCallback callback,ApkReceiverListener recevierInUnstallApk) {
		ConsoleLogger.i(TAG,"开始下载：DownPath"+downPath+"savePath : "+savePath+"fileName"+fileName);
		this.recevierInUnstallApk = recevierInUnstallApk;
		// The listener is stored before the download starts, so it is already in place when the
		// install broadcast for this download arrives.
		DownloadManager.getInstance().downloadFile(downPath, savePath,fileName,callback);
	}
	
	/**
	 * Created with the other fields when the service is constructed, so registration and
	 * unregistration both act on this one receiver instance.
	 */
	private BroadcastReceiver unInstallReceiver = new InstallApkReceiver(this);
	/**
	 * 注册一个广播监听安装应用的过程
	 * @Title: registerRUnInstallAppReceiver 
	 * @return void    返回类型
	 */
	public void registerRUnInstallAppReceiver(){
		IntentFilter filter = new IntentFilter();
		// Only broadcasts carrying this exact custom action string reach the receiver; no system
		// package broadcasts are matched.
		filter.addAction("AppReveiverInstallApk");
		this.registerReceiver(unInstallReceiver,filter);
	}
	
	/**
	 * 注销一个广播监听安装应用的过程
	 * @Title: unregisterRUnInstallAppReceiver 
	 * @return void    返回类型
	 */
	public void unregisterRUnInstallAppReceiver(){
		if(unInstallReceiver != null)
			this.unregisterReceiver(unInstallReceiver);
	}
}
