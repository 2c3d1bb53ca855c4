/*
 * Runs on its own thread to read the TV's model name over adb and hands the first value found to
 * the DeviceNameListener. If the output contains neither a key=value line nor an offline error,
 * the callback is never called.
 */
package com.obvivex.control.phone.util;

import com.obvivex.control.phone.listener.DeviceNameListener;

import java.util.List;

class DeviceNameThread extends Thread {
	final AdbUtils adbUtils;
	private final String deviceAddress;
	private final DeviceNameListener callback;
	
	 DeviceNameThread(AdbUtils adbUtils,String deviceAddress, DeviceNameListener callback) {
		this.adbUtils = adbUtils;
		this.deviceAddress = deviceAddress;
		this.callback = callback;
	}
	 
	@Override
	public void run() {
		String[] commands = {
				"adb connect " + shellQuote(deviceAddress),
				"adb -s " + shellQuote(deviceAddress + ":5555") + " shell cat /system/build.prop | grep product.model" };
		Log2.info("adb get devicename");
		List<String> result = AdbUtils.execute(commands);
		if (result != null && result.size() > 0) {
			for (String line : result) {
				if(line.contains("=")){
					// "ro.product.model=X1" yields "X1". A line such as "key=" splits to one
					// element, because trailing empty parts are dropped, and is skipped.
					String[] deviceInfos = line.split("=");
					if(deviceInfos.length > 1){
						String deviceInfo = deviceInfos[1];
						if (callback != null) {
							callback.backDeviceName(deviceInfo);
						}
						return;
					}
				} else if (line.equals("error: device offline")) {
					if (callback != null) {
						// When the device is offline, a fixed default name is reported instead.
						callback.backDeviceName("智能电视");
					}
					return;
				}
			}
		}
	}

	private static String shellQuote(String value) {
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
	}
}
