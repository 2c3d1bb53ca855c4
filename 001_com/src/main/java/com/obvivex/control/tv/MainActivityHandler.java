/*
 * Handles the main screen's messages on the looper it was created on, switching on msg.what.
 * Message 2 refreshes the Wi-Fi name, IP and stored device name and logs the version name. Message
 * 4 asks AppUpdateManager to check for an update, handing it the activity's handler so results can
 * come back here. MAG_SHOW_TOAST shows msg.obj as a short toast.
 */
package com.obvivex.control.tv;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obvivex.control.tv.util.AppUpdateManager;
import com.obvivex.control.tv.util.DeviceInfo;
import com.obvivex.control.tv.util.HttpServerUtil;
import com.obvivex.control.tv.util.PreferenceStore;
import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.wiget.ToastUtil;

class MainActivityHandler extends Handler {
	final MainActivity activity;

	MainActivityHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String ssid;
		String ip;
		switch (msg.what) {
		case 2:// 显示wifi、ip和设备名称
			ssid = HttpServerUtil.getWifiName(activity.mActivity);
			// When no SSID is available the whole Wi-Fi row is hidden; the IP text keeps its last
			// value when the IP is null.
			if (ssid != null && activity.wifi_name != null) {
				activity.wifi_linear.setVisibility(View.VISIBLE);
                activity.wifi_name.setText(ssid);
            } else {
                activity.wifi_linear.setVisibility(View.GONE);
            }
			ip = HttpServerUtil.getLocalIp(activity.mActivity);
			if (ip != null && activity.ip_address != null) {
                activity.ip_address.setText(ip);
			}
			String device_name = PreferenceStore.getSharedPreferences(activity.mActivity, "DEVICE_NAME");
			if (activity.device_name_btn != null && activity.device_name_btn != null) {
                activity.device_name_btn.setText(device_name);
			}
			try {
				String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
				ConsoleLogger.i("versionName**" + version);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			break;
		case 4:// 检查应用更新
			// toastMode 1: the result is also told when there is no newer version or the download fails.
			AppUpdateManager appUpdateManager = AppUpdateManager
					.getInstance(DeviceInfo.getClientVersion(activity));
			appUpdateManager.checkAppUpdate(activity, activity.mHandler,
					1,null);
			break;
		// This constant shares the switch with 2 and 4, so it must differ from both or the switch
		// will not compile; msg.obj must be a String, or the cast throws ClassCastException.
		case AppUpdateManager.MAG_SHOW_TOAST:
			ToastUtil.toastShort(activity, (String) msg.obj);
			break;
		default:
			break;
		}
	}

};
