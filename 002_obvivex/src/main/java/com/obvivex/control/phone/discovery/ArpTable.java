package com.obvivex.control.phone.discovery;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * 系统 ARP 表 (/proc/net/arp)
 */
public class ArpTable {

	/**
	 * IP 对应的 MAC 地址; 表中没有或不可读时为 NetInfo.NOMAC
	 */
	public static String getHardwareAddress(String ip) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// IP address, HW type, Flags, HW address, Mask, Device
					String[] columns = line.trim().split("\\s+");
					if (columns.length >= 4 && columns[0].equals(ip) && columns[3].matches("..(:..){5}")) {
						return columns[3];
					}
				}
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return NetInfo.NOMAC;
	}
}
