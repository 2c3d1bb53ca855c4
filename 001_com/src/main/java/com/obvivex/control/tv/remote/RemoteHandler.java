/*
 * Runs the controller's deferred work on the handler's looper thread: the connection reply and a
 * small loop that launches the player package. Message 2 checks whether the package is running and
 * then schedules 3 (video) or 4 (live) after 1000 ms. If it is not running, message 2 tries to
 * start it and re-checks after 500 ms, or schedules 5 after 2000 ms to download it.
 */
package com.obvivex.control.tv.remote;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.util.AppInfoManager;
import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.util.UpdateUrls;
import com.obvivex.control.tv.model.AppInfo;
import com.obvivex.control.tv.wiget.ToastUtil;

class RemoteHandler extends Handler {
	final RemoteController controller;
	RemoteHandler(RemoteController remoteController) {
		controller = remoteController;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 1:// 建立连接
			String doConnect = (String) msg.obj;
			// Replies CONNECTION_SUCCESS with the device id, then toasts the phone address.
			controller.getTVRemoteUtils().createJson("CONNECTION_MSG",
					"CONNECTION_SUCCESS",
					controller.getMacAddress());
			ToastUtil.toastShort(controller .context, doConnect + " 遥控器与电视已建立连接");
			break;

		case 2:// 点播和直播
			boolean isRunable = AppInfoManager.getInstance(controller.context,
					null).isAppRunable("com.obvivex.tv");
			ConsoleLogger.i("StarskyHD isRunable:" + isRunable);
			// Removing pending 2, 3 and 4 first keeps at most one launch step queued.
			controller.handler.removeMessages(2);
			controller.handler.removeMessages(3);
			controller.handler.removeMessages(4);
			if (isRunable) {// 二选一启动
				if (controller.isVideo_Onlive) {// 点播
					controller.handler.sendEmptyMessageDelayed(3, 1000);
				} else {// 直播
					controller.handler.sendEmptyMessageDelayed(4, 1000);
				}
			} else {
				boolean flag =AppInfoManager.getInstance(controller.context, null).startApp("com.obvivex.tv");
				if (!flag) {
					ConsoleLogger.i("需要下载星空影视HD+版");
					ToastUtil.toastShort(controller.context, "需要下载星空影视HD+版");
					controller.handler.removeMessages(5);
					controller.handler.sendEmptyMessageDelayed(5, 2000);
				} else {
					// Loops back to the check after 500 ms; the cycle ends once the app reports
					// running or the start call fails.
					controller.handler.sendEmptyMessageDelayed(2, 500);
				}
			}
			break;

		case 3:
			// Each launch step cancels the other, so only one of video or live fires.
			controller.handler.removeMessages(3);
			controller.handler.removeMessages(4);
			controller.startVideo();
			break;
		case 4:
			controller.handler.removeMessages(3);
			controller.handler.removeMessages(4);
			controller.startOnlive();
			break;
		case 5:// 下载安装播放应用
			// Builds a download entry for the player package; installApp queues it and starts the
			// download.
			AppInfo mAppInfo = new AppInfo();
			mAppInfo.app_title = "星空影视HD+";
			mAppInfo.app_download_url = UpdateUrls.SERVER + "/files/tv_public.apk";
			mAppInfo.app_download_pack_name = "com.obvivex.tv";
			controller.installApp(mAppInfo);
		default:
			break;
		}
	}
}
