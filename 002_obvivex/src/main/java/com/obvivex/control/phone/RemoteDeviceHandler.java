/*
 * Drives RemoteDeviceActivity's device search screen from message codes posted by its listeners
 * and by itself. It fills the new and saved device lists and tracks Wi-Fi changes. It also waits
 * for a local IP, starts discovery over the IP range, shows or stops the spinner, and opens the
 * home screen.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obvivex.control.phone.discovery.DeviceDiscovery;
import com.obvivex.control.phone.discovery.NetInfo;
import com.obvivex.control.phone.listener.DeviceListener;
import com.obvivex.control.phone.listener.SearchListener;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.network.DeviceNetUtils;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.ToastUtil;

class RemoteDeviceHandler extends Handler {
	final RemoteDeviceActivity activity;
	
	RemoteDeviceHandler(RemoteDeviceActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Once the activity is exiting, every message is dropped, including queued retries.
		if (activity.isExiting) {
			return;
		}
		switch (msg.what) {
		case 1:
			DeviceInfo deviceInfo = (DeviceInfo) msg.obj;
			if (deviceInfo != null && activity.new_deviceAdapter != null) {
				activity.new_deviceAdapter.add(deviceInfo);
				activity.new_deviceAdapter.notifyDataSetChanged();
			}
			if (activity.newDeviceText != null) {
				activity.newDeviceText.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			activity.initThread();
			AppUtils.rotateImpl(activity.activity,activity.loadingButton);
			break;
		case 3:
			// Code 3 resets the screen for a network change. It restarts the IP poll, shows the
			// Wi-Fi name or a no connection label, and empties both device lists and their
			// headers.
			String wifiName = DeviceNetUtils.getWifiName(activity.activity);
			activity.mHandler.removeMessages(5);
			activity.mHandler.sendEmptyMessage(5);
			
			if (wifiName != null && !"".equals(wifiName)) {
				activity.wifiIpText.setText("当前wifi：" + wifiName);
			} else {
				activity.wifiIpText.setText("wifi无连接");
			}
			
			if (activity.new_deviceAdapter != null) {
				activity.new_deviceAdapter.clear();
				activity.new_deviceAdapter.notifyDataSetChanged();
			}
			if (activity.my_deviceAdapter != null) {
				activity.my_deviceAdapter.clear();
				activity.my_deviceAdapter.notifyDataSetChanged();
			}
			if (activity.myDeviceTitle != null) {
				activity.myDeviceTitle.setVisibility(View.GONE);
			}
			if (activity.newDeviceText != null) {
				activity.newDeviceText.setVisibility(View.GONE);
			}
			break;
		case 4:
			activity.mHandler.removeMessages(4);
			if (activity.loadingButton != null) {
				AppUtils.rotateEnd(activity.loadingButton);
			}
			break;
		case 5:
			// Code 5 polls every 100 ms until the subnet IP converts to a non-zero number, then
			// sends 6 to compute the scan range.
			activity.localIp = NetInfo.getUnsignedLongFromIp(activity.subnetInfo.ip);
			Log2.info("network_ip:"+activity.localIp);
			activity.mHandler.removeMessages(5);
			if (activity.localIp != 0) {
				activity.mHandler.sendEmptyMessage(6);
			} else {
				activity.mHandler.sendEmptyMessageDelayed(5, 100);
			}
			break;
		case 6:
			activity.updateIpRange();
			break;
		case 7:
			activity.findWifiText.setText("正在初始化设备");
			activity.mHandler.removeMessages(4);
			activity.mHandler.sendEmptyMessage(4);
			// The spinner is first stopped through code 4. RotateRunnable then restarts it 100 ms
			// later, on a Handler bound to this thread.
			Handler handler = new Handler();
			RotateRunnable rotateRunnable = new RotateRunnable(this);
			handler.postDelayed(rotateRunnable, 100);
			break;
		case 8:
			ToastUtil.toastLong(activity.activity, "初始化失败");
			activity.findWifiText.setText("初始化失败");
			break;
		case 9:
			// Any running search is cancelled before a new DeviceDiscovery scans from startIp to
			// endIp. Found devices come back as code 1.
			activity.cancelSearchTask();
			SearchListener searchListener = new RemoteSearchListener(activity);
			DeviceListener deviceListener = new NewDeviceListener(activity);
			activity.searchTask = new DeviceDiscovery(activity.activity, searchListener, deviceListener);
			activity.searchTask.setNetwork(activity.localIp, activity.startIp, activity.endIp);
			activity.searchTask.execute();
			break;
		case 10:
			// Code 10 does nothing until a device has been chosen and stored in info.
			if (activity.info != null) {
				activity.startHomeActivity(activity.info);
			}
			break;
		case 11:
			// Code 11 only schedules code 9 after 100 ms, replacing any pending one, so a burst of
			// requests starts a single search.
			activity.mHandler.removeMessages(9);
			activity.mHandler.sendEmptyMessageDelayed(9, 100);
			activity.mHandler.removeMessages(11);
			break;
		case 12:
			DeviceInfo myDeviceInfo = (DeviceInfo) msg.obj;
			if (myDeviceInfo != null && activity.my_deviceAdapter != null) {
				activity.my_deviceAdapter.add(myDeviceInfo);
				activity.my_deviceAdapter.notifyDataSetChanged();
			}
			if (activity.myDeviceTitle != null) {
				activity.myDeviceTitle.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
