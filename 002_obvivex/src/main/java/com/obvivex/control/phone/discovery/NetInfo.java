/*
 * Collects facts about the phone's own network. The constructor finds the Wi-Fi interface and
 * stores its first IPv4 address, and detectCidr works out the prefix length from a netmask or from
 * the ip or ifconfig tools. Static helpers convert dotted addresses to and from numbers, and other
 * methods read connectivity, carrier and supplicant state from system services.
 */
package com.obvivex.control.phone.discovery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.obvivex.control.phone.network.NetworkAddressUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collection;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetInfo
{

	private final String logTag = "NetInfo";

	public String intf = "eth0";

	/**
	 * NOIP is a compile-time constant, so it is already available here even though it is declared
	 * further down.
	 */
	public String ip = NOIP;

	/**
	 * Stays 24 unless detectCidr finds a value.
	 */
	public int cidr = 24;

	public String carrier = null;

	public final static boolean ANDROID_EMULATOR;
	/**
	 * Build.PRODUCT is read by reflection; any failure simply means "not an emulator".
	 */
	static
	{
		boolean ranWithEmulator;
		try
		{
			String pName = (String) Thread.currentThread().getContextClassLoader().loadClass("android.os.Build")
					.getField("PRODUCT").get(null);
			ranWithEmulator = "google_sdk".equals(pName) || "sdk".equals(pName) ? true : false;
		}
		catch (Exception e)
		{
			ranWithEmulator = false;
		}
		ANDROID_EMULATOR = ranWithEmulator;
	}

	public final static String NOIP = "0.0.0.0";

	public final static String NOMASK = "255.255.255.255";

	public final static String NOMAC = "00:00:00:00:00:00";

	private Context context;

	private WifiInfo wifiInfo;

	public NetInfo(Context context)
	{
		this.context = context;
		// Runs after all field initialisers, including netmaskIp below, so ip stays NOIP if no
		// IPv4 address is found.
		createIp();
	}

	public String netmaskIp = NOMASK;

	private int cidrFromNetmask(String netmask)
	{
		int mask = 0;
		String[] nmBytes = netmask.split("\\.");
		double d = -2;
		for (String b : nmBytes)
		{
			d += (256 - Double.parseDouble(b));
		}
		mask = 32 - (int) (Math.log(d) / Math.log(2));
		return mask;
	}

	private String execCidrQuery(String cmdpath, String parms, final String regex)
	{
		String result = null;
		String cmd = cmdpath + parms;
		try
		{
			// The command is only run if the binary exists; without it, or on any exception, the
			// result is null.
			if (new File(cmdpath).exists())
			{
				Pattern pattern = Pattern.compile(regex);
				java.lang.Process proc = Runtime.getRuntime().exec(cmd);
				BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()), BUFFER_SIZE);
				String line;
				while ((line = reader.readLine()) != null)
				{
					final Matcher m = pattern.matcher(line);
					// matches() requires the whole line to fit the pattern; group 1 of the first
					// matching line is returned.
					if (m.matches())
					{
						result = m.group(1);
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			Log.e(logTag, "Can't use native command: " + e.getMessage());
		}
		return result;
	}

	private final static int BUFFER_SIZE = 8192;

	private final static String IP_ADDR_CMD_FORMAT = " -f inet addr show %s";

	private final static String BRD_CIDR_REGEX = "\\s*inet [0-9\\.]+\\/([0-9]+) brd [0-9\\.]+ scope global %s$";

	private final static String PEER_CIDR_REGEX = "\\s*inet [0-9\\.]+ peer [0-9\\.]+\\/([0-9]+) scope global %s$";

	private final static String MASK_REGEX = "^%s: ip [0-9\\.]+ mask ([0-9\\.]+) flags.*";

	@SuppressWarnings("static-method")
	private void detectCidr()
	{
		// A netmask that is already known wins; otherwise the two ip patterns are tried, then
		// ifconfig, and cidr keeps its default when all fail.
		if (this.netmaskIp != NOMASK)
		{
			this.cidr = cidrFromNetmask(this.netmaskIp);
			return;
		}
		try
		{
			String val = execCidrQuery("/system/xbin/ip", String.format(IP_ADDR_CMD_FORMAT, this.intf), String
					.format(BRD_CIDR_REGEX, this.intf));
			if (val != null)
			{
				this.cidr = Integer.parseInt(val);
				return;
			}
			val = execCidrQuery("/system/xbin/ip", String.format(IP_ADDR_CMD_FORMAT, this.intf), String.format(
					PEER_CIDR_REGEX, this.intf));
			if (val != null)
			{
				this.cidr = Integer.parseInt(val);
				return;
			}
			val = execCidrQuery("/system/bin/ifconfig", (" " + this.intf), String.format(MASK_REGEX, this.intf));
			if (val != null)
			{
				this.cidr = cidrFromNetmask(val);
				return;
			}
			Log.i(logTag, "cannot find cidr, using default /24");
		}
		catch (NumberFormatException e)
		{
			Log.i(logTag, e.getMessage() + " -> cannot find cidr, using default /24");
		}
	}

	public static String getIpFromIntSigned(int ipInt)
	{
		StringBuilder ipAddress = new StringBuilder();
		for (int i = 0; i < 4; ++i)
		{
			ipAddress.append((ipInt >> 8 * i) & 0xFF).append(".");
		}
		return ipAddress.substring(0, ipAddress.length() - 1);
	}

	public static String getIpFromLongUnsigned(long ipLong)
	{
		StringBuilder ipAddress = new StringBuilder();
		for (int i = 3; i > -1; --i)
		{
			ipAddress.append((ipLong >> 8 * i) & 0xFF).append(".");
		}
		return ipAddress.substring(0, ipAddress.length() - 1);
	}

	public static long getUnsignedLongFromIp(String ip)
	{
		String[] tokens = ip.split("\\.");
		int a = Integer.parseInt(tokens[0]);
		int b = Integer.parseInt(tokens[1]);
		int c = Integer.parseInt(tokens[2]);
		int d = Integer.parseInt(tokens[3]);
		return a * 16777216L + b * 65536L + c * 256L + d;
	}

	public static boolean isConnected(Context context)
	{
		final ConnectivityManager conMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// No active network counts as not connected.
		return activeNetwork != null ? activeNetwork.isConnected() : false;
	}

	public void createIp()
	{

		final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

		final ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInterface iface = NetworkAddressUtil.getRealWifiNetworkInterface(wifiManager, conn);

		ip = getHostAddressFrom(iface);

		Log.e(logTag, "Local ip:" + ip);
	}

	public String getHostAddressFrom(NetworkInterface iface)
	{
		if (iface != null)
		{

			final Collection<InetAddress> addrs = Collections.list(iface.getInetAddresses());

			for (InetAddress addr : addrs)
			{

				// The first IPv4 address wins. A null interface, or one with only IPv6 addresses,
				// leaves the current ip unchanged.
				if (addr instanceof Inet4Address)
				{
					return addr.getHostAddress();
				}
			}
		}

		return ip;
	}

	public boolean getMobileInfo()
	{

		// Mobile
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Only stores the carrier name; the method returns false in every case.
		if (telephonyManager != null) carrier = telephonyManager.getNetworkOperatorName();

		return false;
	}

	public SupplicantState getSupplicantState()
	{
		// Refreshes the cached wifiInfo before reading the state.
		wifiInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		return wifiInfo.getSupplicantState();
	}

}
