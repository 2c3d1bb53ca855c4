/*
 * Reads the Wi-Fi state through WifiManager: whether Wi-Fi is enabled and the current IPv4
 * address.
 */
package com.obvivex.control.phone.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络连接的工具类
 */
public class WifiUtils {
	/**
	 * 获取Ip地址
	 */
	public static int[] getIpAddress(Context context){
		WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int ipAddress = wifiInfo.getIpAddress();
		int [] address=new int[4];
		// The address int stores its lowest byte first, so 0x0101A8C0 gives [192, 168, 1, 1]; with
		// no connection it is 0 and the result is all zeros.
		address[0]=ipAddress & 0xFF;
		address[1]=ipAddress >>8 & 0xFF;
		address[2]=ipAddress >>16 & 0xFF;
		address[3]=ipAddress >>24 & 0xFF;
		
		return address;
	}
	
	/**
	 * 检查wifi是否开启
	 */
	public static boolean getWifiState(Context context) { 
		WifiManager localWifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
		boolean wifiOk = localWifiManager.isWifiEnabled();
        return wifiOk; 
	}
}
