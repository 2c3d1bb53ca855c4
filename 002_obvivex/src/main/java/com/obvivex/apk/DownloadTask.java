/*
 * Runs the APK download on a background thread and reports success to the owner's DownloadCallback
 * on the main thread. doInBackground passes the URL array to downloadApk, which makes sure the
 * files/apk directory exists and returns the string "true" or "false". onPostExecute maps that
 * string back to a boolean for downloadCallback.end.
 */
package com.obvivex.apk;

import android.os.AsyncTask;

import java.io.File;

 class DownloadTask extends AsyncTask {

	final ApkDownloader owner;

	DownloadTask(ApkDownloader apkDownloader) {
		super();
		this.owner = apkDownloader;
	}

	protected String downloadApk(String... downloadUrl) {

		// Must match ApkDownloader.APK_NAME, the file PlayerUrlLoadTask loads from.
		String downloadFileName = "ObvivexPlayerUrl.apk";
		final String dexDirPath = owner.application.getFilesDir()
				.getAbsolutePath()
				+ File.separator + "apk" + File.separator;

		File fileDir = new File(dexDirPath);

		if (!fileDir.exists()) {
			fileDir.mkdirs();
		}

		boolean isDownload = owner.downloadingApkFromService(downloadUrl[0],
				downloadFileName, fileDir);
		String result = null;
		if (isDownload) {
			result = "true";
		} else {
			result = "false";
		}
		return result;
	}
	

	// onPostExecute displays the results of the AsyncTask.
	protected void notifyResult(String result) {
		super.onPostExecute(result);
		// Only the exact string "true" counts as success; null or anything else reports false.
		if ("true".equals(result)) {
			owner.downloadCallback.end(true);
		} else{
			owner.downloadCallback.end(false);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return downloadApk((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((String) result);
	}
}
