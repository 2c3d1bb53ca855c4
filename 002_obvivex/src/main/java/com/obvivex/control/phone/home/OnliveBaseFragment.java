/*
 * Base for the online-channel fragments. It holds the RemoteUtils set by their factories, starts
 * and stops an AppInfoThread for the connected device, and copies AppInfo fields into
 * InstalledApp. It also offers handlerData, which replaces a pending message of one kind with a
 * new delayed one.
 */
package com.obvivex.control.phone.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.network.AppInfoThread;
import com.obvivex.control.phone.network.RemoteUtils;

/**
 * 支持设备跟应用信息拉取的Fragment
 * 
 */
public class OnliveBaseFragment extends Fragment {

	public RemoteUtils remoteUtils;
	public AppInfoThread backDeviceAppInfo;

	/**
	 * 创建端上应用信息获取线程
	 */
	public void createBackDeviceInfoThread(Context context){
		// remoteUtils must be set first, and without a connected device no thread is created.
		DeviceInfo deviceInfo=remoteUtils.getDeviceInfo();
		if (deviceInfo!=null) {
			backDeviceAppInfo=new AppInfoThread(context, deviceInfo);
			// A newly constructed thread is not alive yet, so this check always starts it.
			if(!backDeviceAppInfo.isAlive()){
				backDeviceAppInfo.start();
			}
		}
	}

	/**
	 * 移除端上应用信息获取线程
	 */
	public void removeBackDeviceInfoThread(){
		if (remoteUtils!=null) {
			// Sends the close request through remoteUtils before closing the thread's socket.
			remoteUtils.createJson("back_appinfo_close", "back_appinfo_close");
		}
		if (backDeviceAppInfo!=null) {
			backDeviceAppInfo.closeSocket();
		}
	}

	/**
	 * 将端上应用信息转换为已安装应用信息
	 */
	public InstalledApp getMyAppInfo(AppInfo appInfo){
		InstalledApp installedApp=new InstalledApp();
		installedApp.appName=appInfo.title;
		installedApp.packName=appInfo.package_name;
		installedApp.appVersionName=appInfo.version_name;
		installedApp.icon=appInfo.icon;
		return installedApp;
	}

	/**
	 * 发送处理器数据
	 */
	public void handlerData(Handler handler, Object obj, int what, long time){
		// Only the latest message per what survives: two calls 100 ms apart with time 200 deliver
		// just the second obj.
		handler.removeMessages(what);
		Message message=new Message();
		message.what=what;
		message.obj=obj;
		handler.sendMessageDelayed(message, time);
	}

	/**
	 * 通知显示按键悬浮窗口
	 */
	public void sendShowKeyFloatView(Context context) {
		Intent intent=new Intent();
		intent.setAction("showKeyFloatView");
		context.sendBroadcast(intent);
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
