package com.obvivex.control.tv.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Collections;

import com.obvivex.control.tv.listener.NetworkUtils;

public class HttpServerUtil {
	
	public static final String TAG = "=HttpServerUtil=";
	/**
	 * True only when Build.PRODUCT is "google_sdk" or "sdk"; the assignment sits in finally so the
	 * final field is set even when the reflective lookup throws.
	 */
	public static final boolean ANDROID_EMULATOR;
	static {
		boolean emulator = false;
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			Class<?> clazz = loader.loadClass("android.os.Build");
			Field field = clazz.getField("PRODUCT");
			String product = (String) field.get(null);
			if ("google_sdk".equals(product) || "sdk".equals(product)) {
				emulator = true;
			}
		} catch (Exception e) {
			ConsoleLogger.info(TAG, e.toString());

		} finally {
			ANDROID_EMULATOR = emulator;
		}
	}
	
	public static final String LOOP = "127.0.0.1";
	/**
	 * Shared by both link builders and replaced by setHostAddress; it stays loopback until that is
	 * called.
	 */
	public static String HOST = LOOP;
	public static int PORT = 38525;
	
	public static String createLinkWithId( String id) {
		return "http://" + HOST + ":" + PORT + "/" + id;
	}
	
	public static String createLinkWithPath(String path) {
		try {
			return new URI("http", HOST+":"+PORT, path, null, null).toString();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String makeMediaId(String mediaIdQuery) {
		if(mediaIdQuery == null) return null;
		// One leading slash is dropped before encoding, so "/movie 1" becomes "movie+1" and "/a/b"
		// becomes "a%2Fb".
		String mediaId = mediaIdQuery.startsWith("/")? mediaIdQuery.substring(1):mediaIdQuery;
		try {
			mediaId = URLEncoder.encode(mediaId, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return mediaId;
	}

	public static void setHostAddress(NetworkInterface ni) {
		HOST = getHostAddressFrom(ni);
	}
	
	public static String getHostAddressFrom(NetworkInterface ni) {
		if( ni != null ) {
			// The first IPv4 address wins and IPv6 addresses are skipped; a null interface or one
			// with no IPv4 address yields LOOP.
			for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
				if (addr instanceof Inet4Address) {
					ConsoleLogger.info(TAG, "本机IP："+addr.getHostAddress());
					return addr.getHostAddress();
				}
			}
			ConsoleLogger.info(TAG, "本机IP："+LOOP);
		}
		return LOOP;
	}
	
	/** 本机MAC码 */
	public static String getLocalMacAddress(Context context) {
		
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			String localMac = wifiInfo.getMacAddress();
			// getDeviceId compares against this exact sentinel text, so it must match there too.
			if (localMac == null || "".equals(localMac))
				return "Not Found LocalMacAddress";
			return localMac;
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("AttriExtractor LocalMacAddress :", e.toString());
		}
		return "Not Found LocalMacAddress";
	}
	
	/** 手机IMEI码 */
	public static String getIMEI(Context context) {
		TelephonyManager tm;
		String imei = null;
		try {
			tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception, such as a SecurityException when phone-state permission is missing,
			// is swallowed and ends as "Not Found IMEI".
			imei = tm.getDeviceId();
		} catch (Exception e) {
		}
		if (imei == null) {
			return "Not Found IMEI";
		}
		return imei;
	}

	public static String getLocalIp(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInterface realWifiNetworkInterface = NetworkUtils.getRealWifiNetworkInterface(wifiManager, connectivityManager);
		return getLocalHost(realWifiNetworkInterface);
	}

	/**
	 * Same IPv4 search as getHostAddressFrom, but it returns null instead of loopback and logs
	 * nothing.
	 */
	public static String getLocalHost(NetworkInterface networkInterface) {
		
		if( networkInterface != null ){
			for (InetAddress addr : Collections.list(networkInterface.getInetAddresses())) {
				if (addr instanceof Inet4Address) {
					return addr.getHostAddress();
				}
		}
		}
			
		return  null;
	}
	/** WIFI状态 */
	public static boolean getWifiState(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		boolean f = wifiManager.isWifiEnabled();
		return f;
	}

	public static String getMacForDeviceInfo(String macStr) {
		// Only the first separator kind found is removed, so "AA:BB:CC:DD:EE:FF" gives
		// "aabbccddeeff"; input with no separator is returned unchanged and not lowercased, and
		// null input throws NullPointerException.
		if (macStr.contains("-")) {
			macStr = macStr.replace("-", "").toLowerCase();
		} else if (macStr.contains(":")) {
			macStr = macStr.replace(":", "").toLowerCase();
		} else if (macStr.contains(".")) {
			macStr = macStr.replace(".", "").toLowerCase();
		}
		return macStr;
	}
	/** 获取当前wifi名称 */
	public static String getWifiName(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager != null) {
			NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				activeNetInfo.getDetailedState();
			}
			// An SSID is read only when some active network exists, whatever its type.
			if (activeNetInfo != null) {

				WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo info = wifimanager.getConnectionInfo();// 获取当前wifi名称
				String wifiId = info.getSSID();
				// Android reports the SSID in quotes, so "\"Home\"" becomes "Home".
				if (!TextUtils.isEmpty(wifiId) && wifiId.contains("\"")) {
					wifiId = wifiId.replaceAll("\"", "");
				}

				// "0x" and "<unknown ssid>" both map to null, so callers see one value for no
				// usable name.
				if (!TextUtils.isEmpty(wifiId) && wifiId.equals("0x")) {
					wifiId = null;
				}
				if (!TextUtils.isEmpty(wifiId) && wifiId.equals("<unknown ssid>")) {
					wifiId = null;
				}
				return wifiId;
			}
		}
		return null;
	}
	
	public static String loadFileAsString(String filePath) throws java.io.IOException {
		StringBuffer fileData = new StringBuffer(1000);
		BufferedReader reader = new BufferedReader(new FileReader(filePath));
		// Reads in 1024-char chunks until read returns -1, so files of any length are kept whole.
		char[] buf = new char[1024];
		int numRead = 0;
		while ((numRead = reader.read(buf)) != -1) {
			String readData = String.valueOf(buf, 0, numRead);
			fileData.append(readData);
		}
		reader.close();
		return fileData.toString();
	}
	
	public static String getEthMacAddress() {
		String mac = null;
		try {
			// The first 17 chars match the "AA:BB:CC:DD:EE:FF" form and drop the trailing newline;
			// a shorter file throws StringIndexOutOfBoundsException, which is not caught here but
			// becomes null in getDeviceId.
			mac = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mac;
	}
	
	
	@SuppressLint("ServiceCast")
	public static int[] getIpAddress(Context context){
        WifiManager wifiManager =(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAdd = wifiInfo.getIpAddress();
        int[] ipArry = new int[4];
        // The first octet sits in the low byte, so 0x0100A8C0 gives {192, 168, 0, 1}.
        ipArry[0] = (ipAdd >> 0) & 0xFF;
        ipArry[1] = (ipAdd >> 8) & 0xFF;
        ipArry[2] = (ipAdd >> 16) & 0xFF;
        ipArry[3] = (ipAdd >> 24) & 0xFF;
         return ipArry;
    }
	
    /**
     * @return	获取Device ID
     * @Doc		将取到的Mac地址，取IMEI，Android_ID 按 eth0，wlan0 顺序优先取值
     */
	public static String getDeviceId(Context context) {
		// The eth0 MAC is used first when readable. Otherwise a found Wi-Fi MAC is formatted and
		// returned, then the IMEI, then the Android ID. Any exception gives null.
		try {
			String WLan0DeviceId = null;

			String ETHMac = getEthMacAddress();
			// The IMEI is fetched up front even when the eth0 MAC is returned.
			String WlanMac = getIMEI(context);
			if (ETHMac != null && !"Not Found LocalMacAddress".equals(ETHMac)) 
			{
				return getMacForDeviceInfo(ETHMac);
			} 
			else 
			{
				WLan0DeviceId = getLocalMacAddress(context);
				
				if (WLan0DeviceId != null && !"Not Found LocalMacAddress".equals(WLan0DeviceId))
				{
					return getMacForDeviceInfo(WLan0DeviceId);
				}
				else if(!"Not Found IMEI".equals(WlanMac))
				{
					return WlanMac;
				}
				else
				{
					// A null or empty Android ID falls through, and the method returns null.
					String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
					if(androidId != null && !"".equals(androidId))
					{
						return androidId;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
