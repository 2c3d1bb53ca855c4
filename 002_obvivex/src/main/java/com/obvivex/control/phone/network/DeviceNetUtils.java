/*
 * Gathers device and network facts for the phone side: it builds HTTP links to a local server from
 * the shared HOST and PORT statics, encodes media ids, derives a device identifier, and reads the
 * Wi-Fi name, state and IPv4 address. HOST starts as the loopback address and is replaced once by
 * setHostAddress with the first IPv4 address of a given interface, so links built before that call
 * point at 127.0.0.1. getDeviceId chains the MAC, IMEI and Android ID readers and relies on their
 * sentinel strings to pick which source wins.
 */
package com.obvivex.control.phone.network;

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

public class DeviceNetUtils {

	public static final String TAG = "=HttpServerUtil=";
	public static final String LOOP = "127.0.0.1";

	/**
	 * True when android.os.Build.PRODUCT, read by reflection once at class load, equals
	 * "google_sdk" or "sdk"; any reflection failure leaves it false.
	 */
	public static final boolean ANDROID_EMULATOR;
	static {
		boolean emulator = false;
		try {
			Class<?> clazz = Thread.currentThread().getContextClassLoader().loadClass("android.os.Build");
			Field field = clazz.getField("PRODUCT");
			String product = (String) field.get(null);
			if ("google_sdk".equals(product) || "sdk".equals(product)) {
				emulator = true;
			}
		} catch (Exception e) {
		}

		ANDROID_EMULATOR = emulator;
	}

	/**
	 * Mutable statics shared by both link builders, so a change affects every link built
	 * afterwards.
	 */
	public static int PORT = 38525;
	public static String HOST = LOOP;

	/**
	 * 通过ip和源路径生成url
	 */
	public static String createLinkWithPath(String path) {
		String result = null;
		try {
			// Because an authority is given, a relative path makes the constructor throw and the
			// method returns null; illegal characters in an absolute path are quoted, so "/a b"
			// becomes "/a%20b".
			result = new URI("http", HOST + ":" + PORT, path, null, null).toString();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return result;
	}
/**
 * 通过ip和端口生成PORT url
 */
	public static String createLinkWithId(String id) {
		// Plain concatenation with no escaping, so the id should already be encoded, for example
		// by makeMediaId.
		String result = "http://" + HOST + ":" + PORT + "/" + id;
		return result;
	}

	/**
	 * 生成一个id处理特殊字符
	 */
	public static String makeMediaId(String name) {
		if (name == null) {
			return null;
		} else {
			// Example: "/music/a b.mp3" loses its leading slash, then URLEncoder turns the
			// remaining slash into %2F and the space into '+', giving "music%2Fa+b.mp3".
			if (name.startsWith("/")) {
				name = name.substring(1);// 移除头部分
			}
			try {
				name = URLEncoder.encode(name, "utf-8");// 处理特殊字符
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return name;
		}
	}

	/**
	 * 获取设备唯一标识
	 *         依次尝试WIFI MAC、以太网MAC、IMEI、AndroidId
	 */
	public static String getDeviceId(Context c) {
		// Tries the Wi-Fi MAC, then the eth0 MAC, then the IMEI, then the Android ID; MACs are
		// normalized by getMacForDeviceInfo, and null comes back when every source fails or any
		// step throws. The IMEI is read up front even when a MAC wins.
		try {
			String deviceMac = getLocalMacAddress(c);// MAC
			String IMEI = getIMEI(c);// IMEI
			if (!"Not Found LocalMacAddress".equals(deviceMac)) {
				return getMacForDeviceInfo(deviceMac);
			}

			// ethMac
			String ethMac = getEthMacAddress();
			if (ethMac != null) {
				return getMacForDeviceInfo(ethMac);
			}
			if (!"Not Found IMEI".equals(IMEI)) {
				return IMEI;
			}

			String androidId = Settings.Secure.getString(c.getContentResolver(), "android_id");
			if (androidId != null && !"".equals(androidId)) {
				return androidId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	// 读取eth0网卡的MAC地址
	public static String getEthMacAddress() {
		String macSerial = null;
		try {
			// The sysfs file holds the MAC plus a trailing newline; upper-casing and keeping 17
			// characters yields "AA:BB:CC:DD:EE:FF". An IOException leaves the result null, which
			// getDeviceId treats as absent.
			macSerial = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return macSerial;
	}

	/**
	 * 统一MAC格式：去掉分隔符并转为小写
	 */
	public static String getMacForDeviceInfo(String deviceId) {
		// Only the first separator type found is stripped: "AA:BB:CC:DD:EE:FF" becomes
		// "aabbccddeeff", while a string with no separator is returned unchanged, case included.
		if (deviceId.contains("-")) {
			String mac = deviceId.replace("-", "").toLowerCase();
			return mac;
		} else if (deviceId.contains(":")) {
			String mac = deviceId.replace(":", "").toLowerCase();
			return mac;
		} else if (deviceId.contains(".")) {
			String mac = deviceId.replace(".", "").toLowerCase();
			return mac;
		}
		return deviceId;
	}

	//本地Mac地址
	public static String getLocalMacAddress(Context c) {
		try {
			WifiManager wifi = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String macAdd = info.getMacAddress();
			if (macAdd != null && !"".equals(macAdd)) {
				return macAdd;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("AttriExtractor LocalMacAddress :", e.toString());
		}

		// Sentinel compared literally in getDeviceId; changing this text means changing it there
		// too.
		return "Not Found LocalMacAddress";
	}

	// 获取IMEI
	public static String getIMEI(Context context) {
		TelephonyManager telephonyManager = null;
		String imei = null;
		try {
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("AttriExtractor IMEI:", e.toString());
		}
		if (imei == null) {
			// Sentinel compared literally in getDeviceId, as with the MAC reader.
			return "Not Found IMEI";
		}
		return imei;
	}

	public static String getWifiName(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn != null) {
			NetworkInfo info = conn.getActiveNetworkInfo();
			// The Wi-Fi branch also runs when there is no active network at all.
			if (info == null || info.getType() == ConnectivityManager.TYPE_WIFI) {
				WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				String name = wifiInfo.getSSID();
				if (TextUtils.isEmpty(name)) {
					return name;
				}
				// 去掉SSID中的引号
				return name.replaceAll("\"", "");
			}
		}
		return null;
	}

	public static boolean getWifiState(Context c) {
		WifiManager wm = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
		return wm.isWifiEnabled();

	}

	public static int[] getIpAddress(Context context) {
		WifiManager wifiManager;
		WifiInfo wi;
		int ip;

		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		wi = wifiManager.getConnectionInfo();
		ip = wi.getIpAddress();

		int[] ipAddrs = new int[4];

		// WifiInfo.getIpAddress keeps the first octet in the lowest byte: 0x0101A8C0 gives {192,
		// 168, 1, 1}; the 0xFF mask also drops the sign bits from the shift by 24.
		ipAddrs[0] = (ip & 0xFF);
		ipAddrs[1] = (ip >> 8 & 0xFF);
		ipAddrs[2] = (ip >> 16 & 0xFF);
		ipAddrs[3] = (ip >> 24 & 0xFF);

		return ipAddrs;
	}

	public static void setHostAddress(NetworkInterface iface) {
		// Only a null or loopback HOST is replaced, so the first real address set sticks for later
		// calls.
		if (HOST == null || HOST.equals(LOOP)) {
			HOST = getHostAddressFrom(iface);
		}
	}

	public static String getHostAddressFrom(NetworkInterface iface) {
		if (iface != null) {
			// Returns the first IPv4 address in enumeration order and skips IPv6; a null interface
			// or one with no IPv4 address gives the loopback address.
			for (InetAddress address : Collections.list(iface.getInetAddresses())) {
				if (address instanceof Inet4Address) {
					return address.getHostAddress();
				}
			}
		}
		return LOOP;
	}

	public static String loadFileAsString(String assetName) throws IOException {
		StringBuffer sbuf = new StringBuffer(1000);
		BufferedReader vReader = new BufferedReader(new FileReader(assetName));
		int vEOT = -1;
		int vChar;
		char[] vBuf = new char[1024];

		// Reads 1024-character chunks until read returns -1, appending only the count actually
		// read.
		while ((vChar = vReader.read(vBuf)) != vEOT) {
			sbuf.append(String.valueOf(vBuf, 0, vChar));
		}
		vReader.close();
		return sbuf.toString();
	}

}
