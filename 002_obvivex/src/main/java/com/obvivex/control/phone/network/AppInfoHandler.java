package com.obvivex.control.phone.network;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.model.InstalledApp;

class AppInfoHandler extends Handler {
	final AppInfoThread appThread;
	AppInfoHandler(AppInfoThread appInfoThread) {
		this.appThread = appInfoThread;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			InstalledApp app = (InstalledApp) msg.obj;
			if (app != null) {
				if (!this.appThread.myAppInfos.contains(app)) {
					this.appThread.myAppInfos.add(app);
				}
				this.appThread.mHandler.removeMessages(4);
				this.appThread.mHandler.removeMessages(3);
				this.appThread.isSaveInfo = false;
				this.appThread.mHandler.sendEmptyMessageDelayed(3, 200);
			}
			break;
		case 3:
			
			new AppInfoSaveThread(this).start();
			
			break;
		case 4:
			this.appThread.closeSocket();
			break;

		default:
			break;
		}
	}
}
