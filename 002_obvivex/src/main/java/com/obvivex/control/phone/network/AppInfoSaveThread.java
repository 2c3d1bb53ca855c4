package com.obvivex.control.phone.network;

import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.util.Log2;

class AppInfoSaveThread extends Thread {
	final AppInfoHandler appHandler;
	AppInfoSaveThread(AppInfoHandler appHandler) {
		this.appHandler = appHandler;
	}
	@Override
	public void run() {
		if (!this.appHandler.appThread.isSaveInfo ) {
			for (int i = 0; i < this.appHandler.appThread.myAppInfos.size(); i++) {
				InstalledApp app = this.appHandler.appThread.myAppInfos.get(i);
				if(app!=null) {
					this.appHandler.appThread.saveDataBase(app);
				}
			}
			this.appHandler.appThread.nativeAllMyappInfo();
			this.appHandler.appThread.isSaveInfo = true;
		
			Log2.i("=AppInfoThread=", "本地数据保存成功！");
			this.appHandler.appThread.mHandler.removeMessages(4);
			this.appHandler.appThread.mHandler.sendEmptyMessageDelayed(4,5000);
		}
	}
}
