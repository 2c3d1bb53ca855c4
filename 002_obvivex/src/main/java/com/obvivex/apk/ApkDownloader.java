/*
 * Fetches an APK into the app's private files/apk directory and later loads a class from it to
 * turn a URL into a player address, reporting each outcome through a callback. dowloadingApk
 * stores its DownloadCallback in a field and runs DownloadTask, which calls back into
 * downloadingApkFromService. loadingApkRunMethod stores its PlayerCallback and runs
 * PlayerUrlLoadTask against the same directory and file name. The tasks read the callback fields
 * only when they finish, so a second call before the first completes replaces the callback both
 * will report to. The download must have finished before loading, or the class lookup fails.
 */
package com.obvivex.apk;

import android.app.Application;

import obvivex.android.common.download.FileDownloader;
import obvivex.android.common.otherapk.ApkFileUtils;

import java.io.File;
import java.io.InputStream;

public class ApkDownloader {
    Application application;

	
    PlayerCallback playerCallback;

	public ApkDownloader(Application application) {
		this.application = application;

	}

	DownloadCallback downloadCallback;

	/**
	 * Must be called on the main thread, as AsyncTask.execute requires; the outcome arrives
	 * through downloadCallback.end on the main thread.
	 */
	public void dowloadingApk(String apkUrl,DownloadCallback downloadCallback) {
		this.downloadCallback = downloadCallback;
		new DownloadTask(this).execute(new String[]{apkUrl});
	}

	private static final String APK_NAME = "ObvivexPlayerUrl.apk";

	/**
	 * 从assets复制文件到指定目录：已存在返回1，成功返回0，失败返回-1
	 */
	public int downFile(String dirPath, String fileName, String apkName) {
		String apkPaht = dirPath +  fileName;
		InputStream inputStream = null;
		try {

			ApkFileUtils utils = new ApkFileUtils(application);
			// An existing file returns 1 before any assets stream is opened.
			if(utils.isFileExist(apkPaht)){
				return 1;
			}
			inputStream = getFromAssets(fileName);
			File resultFile = utils.writeToSDFromInput(dirPath,  fileName,
					inputStream);
			if (resultFile == null) {
				return -1;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return -1;

		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;

	}

	public boolean downloadingApkFromService(String apkUrl, String fileName,
			File fileDir) {
		
		boolean result = false;

		File file = new File(fileDir, fileName);
		File tmpFile = new File(fileDir, "_temp");

		FileDownloader downloader = new  FileDownloader(file,
				tmpFile, apkUrl, 0L);
		long sleepSeconds = 5;
		downloader.setSleepSeconds(sleepSeconds); 
		downloader.setHandler(null);
		// download() returns its result synchronously, so this method blocks and must run off the
		// main thread, as DownloadTask runs it.
		boolean isDownSuccess = downloader.download();
		if (isDownSuccess) {
			result = true;
		}

		return result;
	}
	
	public InputStream getFromAssets( String fileName) {
		InputStream inputStream = null;
		try {
			// Returns null when the asset cannot be opened; the exception is only printed.
			inputStream = application.getResources().getAssets().open(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return inputStream;
	}

	public void loadingApkRunMethod(String apkUrl,PlayerCallback callback) {
		this.playerCallback = callback;
		// Same directory and file name that DownloadTask writes to, so the class loader finds the
		// downloaded APK.
		final String dexDirPath = application.getFilesDir().getAbsolutePath()+File.separator+"apk"+File.separator;
		new PlayerUrlLoadTask(this, apkUrl, dexDirPath, APK_NAME).execute(new String[]{""});
	}

}
