/*
 * Receives connectivity broadcasts, refreshes the device host address from the real Wi-Fi network
 * interface when that interface changes, and then tells its listener whether a network is
 * available. The interface last seen is kept in the receiver instance between broadcasts, so
 * change detection only works while the same instance stays registered.
 */
package com.obvivex.control.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obvivex.control.phone.network.DeviceNetUtils;
import com.obvivex.control.phone.network.NetworkAddressUtil;

import java.net.NetworkInterface;

/**
 * 网络状态广播监听处理
 *
 */
public class NetworkStateReceiver extends BroadcastReceiver {
	//网络状态监听侦听器
	private NetworkStateListener listener;
	//最后一次网络接口
	private NetworkInterface lastInterface;
	//网络侦听器
	public NetworkStateReceiver(NetworkStateListener listener){
		// A null listener is allowed; onReceive then only updates the host address.
		this.listener = listener;
	}

	/**
	 * Receiver中判断是否连接网络 *
	 */
	private boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network yields false, as does an active network whose info reports it as
		// unavailable.
		return connectivity.getActiveNetworkInfo() != null ? connectivity.getActiveNetworkInfo().isAvailable() : false;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		//判断网络是否有变化
		NetworkInterface nif = NetworkAddressUtil.getRealWifiNetworkInterface(wifiManager, connectivity);
		// A null interface leaves lastInterface untouched. The host address is reset when an
		// interface differs from the last one seen, the first one included.
		if (nif != null) {
			if(!nif.equals(lastInterface)) {
				DeviceNetUtils.setHostAddress(nif);
			}
			lastInterface = nif;	
		}
		// The listener is called on every broadcast, so repeated broadcasts with no change still
		// repeat onNetworkEnabled or onNetworkDisabled.
		boolean ret = isNetworkAvailable(context);
		if(listener != null) {
			if(ret){
				listener.onNetworkEnabled();
			}else{
				listener.onNetworkDisabled();
			}
		}
	}
}
