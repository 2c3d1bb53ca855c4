/*
 * Asks a device for its product model over adb and hands the result to a DeviceNameListener. Two
 * commands run in sequence: adb connect to the IP, then reading build.prop through grep on
 * ip:5555. The first output line of the form key=value gives the name, and the default name
 * remains when nothing matches.
 */
package com.obvivex.control.phone.discovery;

import android.content.Context;

import com.obvivex.control.phone.epgload.BaseAsyncTask;
import com.obvivex.control.phone.listener.DeviceNameListener;
import com.obvivex.control.phone.util.AdbUtils;
import com.obvivex.control.phone.util.Log2;

import java.util.List;

/**
 * Reads the product model of a device with a known IP address over adb.
 */
class DeviceNameFetcher extends BaseAsyncTask
{

	private String deviceName = "智能电视";

	private DeviceNameListener callback;

	private Context context;

	private String ip;

	final DeviceDiscovery owner;

	public DeviceNameFetcher(DeviceDiscovery owner, Context context, String ip, DeviceNameListener callback)
	{
		super();
		this.owner = owner;
		this.callback = callback;
		this.context = context;
		this.ip = ip;
	}

	@Override
	protected String requestInBackground(String... params)
	{

		final String adb_connect = "adb connect " + ip;

		final String adb_info = "adb -s " + ip + ":5555 shell cat /system/build.prop | grep product.model";

		final String[] commands = { adb_connect, adb_info };

		Log2.info("adb get devicename");

		final List<String> list = AdbUtils.execute(commands);

		if (list != null && list.size() > 0)
		{

			for (String line : list)
			{
				if (line.contains("="))
				{
					final String string = line;

					// "ro.product.model=X1" yields "X1". A line ending in "=" splits into one
					// element and is skipped. With "a=b=c", only "b" is taken.
					final String[] sourceStrArray = string.split("=");

					if (sourceStrArray != null && sourceStrArray.length > 1)
					{

						deviceName = sourceStrArray[1];

						break;
					}
				}
			}
		}

		return deviceName;
	}

	/**
	 * The callback receives the deviceName field, which is the same value requestInBackground
	 * returned; nothing is reported after a cancel.
	 */
	protected void handleResult(String result)
	{
		super.onPostExecute(result);
		if (!isCancelled() && callback != null)
		{
			callback.backDeviceName(deviceName);
		}
	}

	@Override
	protected void onPostExecute(String result)
	{
		handleResult(result);
	}

}
