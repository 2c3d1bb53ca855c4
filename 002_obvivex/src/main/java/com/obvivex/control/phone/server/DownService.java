/*
 * Long-lived service through which bound clients start file downloads. A client binds, gets this
 * instance from the DownServiceBinder returned by onBind, and calls downFile, which logs the
 * request and hands it to the shared DownloadManager together with the caller's callback.
 */
package com.obvivex.control.phone.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obvivex.control.phone.util.Log2;

import obvivex.android.common.download.DownloadCallback;
import obvivex.android.common.download.DownloadManager;

/**
 * <b>DownService.java</b>
 * <p>
 * 下载服务
 * </p>
 */

public class DownService extends Service {
	private static final String TAG = DownService.class.getSimpleName();

	/**
	 * IBinder对象DownServiceBinder
	 */
	private IBinder binder = new DownServiceBinder(this);

	/**
	 * 开始服务
	 * 
	 * @param intent
	 * @param startId
	 * @see android.app.Service#onStart(android.content.Intent, int)
	 */
	@Override
	public void onStart(Intent intent,
			int startId) {
		Log2.debugWithTag(TAG, "onStart");
		super.onStart(intent, startId);

	}

	/**
	 * @param intent
	 * @param flags
	 * @param startId
	 * @return
	 * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
	 */
	@Override
	public int onStartCommand(Intent intent,
			int flags,
			int startId) {
		Log2.debugWithTag(TAG, "onStartCommand");
		// START_STICKY asks the system to recreate the service after it is killed; the intent may
		// then be null, and nothing here reads it.
		return START_STICKY;
	}

	/**
	 * @param intent
	 * @return
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * onCreate
	 * 
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		Log2.debugWithTag(TAG, "onCreate");
		super.onCreate();
	}

	/**
	 * onDestroy
	 * 
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		Log2.debugWithTag(TAG, "onStartCommand");
		super.onDestroy();
	}

	public void downFile(String DownPath, String savePath, String fileName,
			DownloadCallback call) {
		Log2.debugWithTag(TAG, "DownPath" + DownPath + "savePath : " + savePath
				+ "fileName" + fileName);
		// The three strings and the callback are passed through unchecked, so any validation is
		// left to DownloadManager.
		DownloadManager.getInstance()
				.downloadFile(DownPath, savePath, fileName, call);
	}
}
