package com.obvivex.control.tv.listener;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络接口工具
 */
public class NetworkUtils {

	/**
	 * 返回持有当前 wifi IP 的网络接口; 没有 wifi 地址或找不到该接口时返回 null
	 */
	public static NetworkInterface getRealWifiNetworkInterface(WifiManager wifiManager, ConnectivityManager connectivityManager) {
		try {
			int ip = wifiManager.getConnectionInfo().getIpAddress();
			if (ip == 0) {
				return null;
			}
			// wifi 的 IP 以低字节在前的 int 给出
			byte[] address = { (byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24) };
			return NetworkInterface.getByInetAddress(InetAddress.getByAddress(address));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
