/*
 * HandlerThread that, from inside handleMessage, broadcasts device info JSON over UDP every three
 * seconds to port 16120 at the .255 address of HttpServerUtil.HOST. A "deviceMsg" value of
 * START_MSG or STOP_MSG sets running before the loop is checked. running already starts true once
 * the socket binds, so any other message also enters the send loop. The loop occupies this looper
 * until a send or sleep throws. One static instance is shared through getInstance, and RemoteUtils
 * builds the Handler that delivers messages to it.
 */
package com.obvivex.control.tv.remote;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.obvivex.control.tv.json.JsonHelper;
import com.obvivex.control.tv.model.DeviceInfo;
import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.util.HttpServerUtil;
import com.obvivex.control.tv.util.PreferenceStore;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class DeviceSendThread extends HandlerThread implements Handler.Callback {

	DatagramSocket socket;
	private boolean running = false;
	private InetAddress targetAddress;
	/*
	 * 广播端口
	 */
	private static final int BROADCAST_PORT = 16120;

	public static final String START_MSG = "startdeviceMsg";
	public static final String STOP_MSG = "stopdeviceMsg";
	public static DeviceSendThread socketThread = null;
	public Context context;

	/**
	 * Lazily creates the shared instance; the name and context passed in later calls are ignored.
	 */
	public static DeviceSendThread getInstance(String name, Context context) {
		if (socketThread == null) {
			socketThread = new DeviceSendThread(name, context);
		}
		return socketThread;
	}

	public DeviceSendThread(String name, Context context) {
		super(name);
		try {
			socket = new DatagramSocket(BROADCAST_PORT);
			running = true;
			this.context = context;
		} catch (SocketException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the shared instance only when it is not already alive.
	 */
	public void startSocketThread() {
		if (socketThread != null) {
			if (!socketThread.isAlive()) {
				socketThread.start();
			}
		}
	}

	public void send() {

	}

	public DeviceInfo createDeviceInfo(String mac, String localIpAddress) {
		String deviceName = PreferenceStore.getSharedPreferences(context, "DEVICE_NAME");
		// Falls back to a fixed default name when the DEVICE_NAME preference is null or empty.
		if (deviceName == null || "".equals(deviceName)) {
			deviceName = "智能电视";
		}

		DeviceInfo d = new DeviceInfo();
		d.deviceName = deviceName;
		d.ipAddress = localIpAddress;
		d.macAddress = mac;
		d.manufacturer = Build.MODEL;
		return d;
	}

	@Override
	public boolean handleMessage(Message msg) {
		String dMsg = msg.getData().getString("deviceMsg");
		ConsoleLogger.i("SocketDeviceSendMsg**" + dMsg);
		if (dMsg.equals(START_MSG)) {
			running = true;
		}
		if (dMsg.equals(STOP_MSG)) {
			running = false;
		}

		while (running) {
			try {
				String HOST = HttpServerUtil.HOST;
				String[] s = HOST.split("\\.");
				targetAddress = InetAddress.getByName(s[0] + "." + s[1] + "." + s[2] + ".255");
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
			try {
				String mac = HttpServerUtil.getDeviceId(context);
				String localIpAddress = HttpServerUtil.HOST;
				DeviceInfo d = createDeviceInfo(mac, localIpAddress);
				String json = JsonHelper.createDeviceInfo(d);

				byte[] data = json.getBytes();
				DatagramPacket packet = new DatagramPacket(data, data.length, targetAddress, BROADCAST_PORT);

				socket.send(packet);
				sleep(3000);
			} catch (Exception e) {
				e.printStackTrace();
				// Leaves the loop on the first failure; returning true marks the message as
				// handled.
				break;
			}
		}
		return true;
	}

}
