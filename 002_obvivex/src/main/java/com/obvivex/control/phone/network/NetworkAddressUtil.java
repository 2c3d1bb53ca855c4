package com.obvivex.control.phone.network;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络接口工具
 */
public class NetworkAddressUtil {

	/**
	 * 持有当前 wifi IP 的网络接口; 手机自己做热点 (没有 wifi 地址) 时为热点接口 (wlan*, ap*);
	 * 都没有时返回 null
	 */
	public static NetworkInterface getRealWifiNetworkInterface(WifiManager wifiManager, ConnectivityManager connectivityManager) {
		try {
			int ip = wifiManager.getConnectionInfo().getIpAddress();
			if (ip != 0) {
				// wifi 的 IP 以低字节在前的 int 给出
				byte[] address = { (byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24) };
				return NetworkInterface.getByInetAddress(InetAddress.getByAddress(address));
			}
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (ni.isUp() && (ni.getName().startsWith("wlan") || ni.getName().startsWith("ap"))) {
					for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
						if (addr instanceof Inet4Address) {
							return ni;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
