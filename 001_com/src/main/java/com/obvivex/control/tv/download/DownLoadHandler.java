/*
 * Handles the download queue's messages on the manager's handler thread. Message 2 starts the
 * entry at downloadCount or ends the run; 3 advances the index and schedules 2. Message 1 shows or
 * resets the overlay; 4, 6 and 7 relabel it as installing, installed or failed; 5 toasts that an
 * item was queued. Messages 2 and 3 hold downloadLock while they read and change the queue.
 */
package com.obvivex.control.tv.download;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.R;
import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.wiget.ToastUtil;

class DownLoadHandler extends Handler{
	final DownLoadApkManager manager;
	
	DownLoadHandler(DownLoadApkManager downLoadApkManager) {
	    manager=downLoadApkManager;
	}

	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			if (manager.appBaseInfo != null) {
				// 判断悬浮窗口是否已经存在
				if (manager.wm == null && manager.view == null) {
					manager.createFloatWindow(manager.appBaseInfo.app_title);
				} else {
					if (manager.install_progressbar != null) {
						manager.install_progressbar.setProgress(0);
					}
					if (manager.customTextView != null) {
						manager.customTextView.setTextColor(manager.context.getResources().getColor(R.color.font_white));
						manager.customTextView.setText("正在下载:"+manager.appBaseInfo.app_title);
					}
				}
			}
			break;
		case 2:
			manager.downloadLock.lock();
			// E.g. with three entries and downloadCount 1, entry 1 starts; with downloadCount 3,
			// the run ends.
			if (manager.downLoadApkInfos.size() > manager.downloadCount) {
				manager.appBaseInfo = manager.downLoadApkInfos.get(manager.downloadCount);
				ConsoleLogger.i("=DownLoadApkManager=",
						"handler 2 开始下载任务：" + manager.appBaseInfo.app_title);
				manager.isDownloadNow = true;
				// The service works asynchronously; results return through downLoadImpl's
				// DownLoadListener callbacks.
				manager.downLoadService.downFile(
						manager.appBaseInfo.app_download_url, manager.savePath,
						manager.appBaseInfo.app_title + ".apk",
						manager.downLoadImpl, manager.myRecevierUnInsallApk);

				manager.mHandler.removeMessages(1);
				// Sent after appBaseInfo is set so the overlay shows the entry just chosen.
				manager.mHandler.sendEmptyMessage(1);
			} else {
				ConsoleLogger.i("=DownLoadApkManager=", "handler 2 已下载全部任务："
						+ manager.count + "个，当前再无任务下载；"+manager.downLoadApkInfos_failed.size()+"个任务下载失败。");

				// End of run: flags, index, count and queue are reset and the overlay removed,
				// while the failed list is kept.
				manager.isDownloadNow = false;
				manager.downloadCount = 0;
				manager.count = 0;
				manager.downLoadApkInfos.clear();
				manager.removeFloatWindow();
			}
			manager.downloadLock.unlock();
			break;
		case 3:
			manager.downloadLock.lock();
			String what = (String) msg.obj;
			if (what != null && !"".equals(what)) {
				ConsoleLogger.i("=DownLoadApkManager=", "handler 3 ：" + what);
			}

			ConsoleLogger.i("=DownLoadApkManager=", "count：" + manager.count + "=="
					+ "downloadCount：" + manager.downloadCount);
			ConsoleLogger.i("=DownLoadApkManager=", "downLoadApkInfos.size()："
					+ manager.downLoadApkInfos.size());

			// Compares before incrementing, so after the last entry the index reaches size and
			// message 2 ends the run; e.g. size 2, index 1 becomes 2.
			if (manager.downLoadApkInfos.size() > manager.downloadCount) {
				ConsoleLogger.i("=DownLoadApkManager=", "handler 3开始下一个任务：");
				manager.downloadCount = manager.downloadCount + 1;
				// Waits 200 ms before message 2 starts the next entry.
				manager.handlerMsgData(null, 2, 200);
			}
			manager.downloadLock.unlock();
			break;
		case 4:
			String name = (String) msg.obj;
			if (manager.customTextView != null) {
				manager.customTextView.setTextColor(manager.context.getResources().getColor(R.color.font_white));
				manager.customTextView.setText("正在安装：" + name);
			}
			break;
		case 5:
			ToastUtil.toastShort(manager.context, "已添加到下载任务中");
			break;
		case 6:
			// Needs both the view and appBaseInfo; after deleteApkFile has cleared appBaseInfo,
			// messages 6 and 7 change nothing.
			if (manager.customTextView != null && manager.appBaseInfo != null) {
				manager.customTextView.setTextColor(manager.context
						.getResources().getColor(R.color.color_orange));
				manager.customTextView.setText(manager.appBaseInfo.app_title+"安装成功");
			}
			break;
			
		case 7:
			if (manager.customTextView != null && manager.appBaseInfo != null) {
				manager.customTextView.setTextColor(manager.context
						.getResources().getColor(R.color.color_orange));
				manager.customTextView.setText(manager.appBaseInfo.app_title+"安装失败");
			}
			break;
		}
	}
}
