/*
 * Receives callbacks for the current appBaseInfo download. Progress moves the overlay bar, and
 * completion starts installApk. Failure records the entry, deletes the file and schedules message
 * 3 so the queue moves on.
 */
package com.obvivex.control.tv.download;

import com.obvivex.control.tv.R;
import com.obvivex.control.tv.util.ConsoleLogger;

import obvivex.android.common.download.DownloadCallback;

class DownLoadListener implements DownloadCallback{
	final DownLoadApkManager manager;
	DownLoadListener(DownLoadApkManager downLoadApkManager) {
		super();
		manager=downLoadApkManager;
	}

	@Override
	public void onFailed(boolean isNetWarning, String errorMsg) {

		ConsoleLogger.i("=DownLoadApkManager=", "下载失败:" + errorMsg);	
		if (manager.appBaseInfo != null) {
			manager.downLoadApkInfos_failed.add(manager.appBaseInfo);

			if (manager.customTextView != null) {
				manager.customTextView.setTextColor(manager.context.getResources().getColor(R.color.color_orange));
				manager.customTextView.setText(manager.appBaseInfo.app_title+"下载失败");
			}
		}
		// Runs after the entry is recorded and labelled, because it clears appBaseInfo.
		manager.deleteApkFile();
		manager.isDownloadNow = false;
		// Message 3 arrives 500 ms later to advance downloadCount; this text is only logged there.
		manager.handlerMsgData("下载失败开始下一个任务",3, 500);
	}

	@Override
	public void onFinish() {
		if (manager.appBaseInfo != null) {
			ConsoleLogger.i("=DownLoadApkManager=", "当前任务"+manager.appBaseInfo.app_title+"下载完成 开始安装");			
		}
		manager.installApk();
	}

	@Override
	public void onProgress(int progress) {
		// progress goes straight to a bar whose maximum is 100.
		if (manager.install_progressbar != null) {
			manager.install_progressbar.setProgress(progress);
		}

	}

}
