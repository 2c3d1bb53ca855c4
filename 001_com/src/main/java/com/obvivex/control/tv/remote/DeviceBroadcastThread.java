/*
 * Every five seconds, broadcasts this device's name, IP and id as JSON over UDP to port 16120 at
 * the .255 address of HttpServerUtil.HOST. After each send it posts the same DeviceInfo to
 * DeviceBroadcastHandler. closeDeviceThread closes the socket and clears running, which ends both
 * loops. If binding fails in the constructor, the socket stays null, the inner loop exits at once
 * and the outer loop only keeps sleeping.
 */
package com.obvivex.control.tv.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.json.JsonHelper;
import com.obvivex.control.tv.model.DeviceInfo;
import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.util.HttpServerUtil;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * TV端不断广播本设备的设备信息
 */
public class DeviceBroadcastThread extends Thread {
	Context context;

	private InetAddress broadcastAddress;

	private static final int BROADCAST_PORT = 16120;

	private DatagramSocket socket = null;

	private boolean running = true;
	private String defaultDeviceName = "智能盒子";

	public DeviceBroadcastThread(Context context) {
		this.context = context;
		try {
			running = true;
			socket = new DatagramSocket(BROADCAST_PORT);
		} catch (SocketException e) {
			e.printStackTrace();
		}
	}

	/**
	 * running is cleared only when the socket was still open.
	 */
	public void closeDeviceThread() {
		if (socket != null) {
			if (!socket.isClosed()) {
				socket.close();
				this.running = false;
			}
		}
	}

	public DeviceInfo createDeviceInfo(String mac, String localIpAddress) {
		DeviceInfo d = new DeviceInfo();
		d.deviceName = defaultDeviceName;
		d.ipAddress = localIpAddress;
		d.macAddress = mac;
		return d;
	}

	public void handSetData(DeviceInfo i) {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = i;
		mHandler.sendMessage(msg);
	}

	public Handler mHandler = new DeviceBroadcastHandler(this);

	@Override
	public void run() {
		while (running) {
			while (true) {
				if (socket != null) {
					if (!running) {
						break;
					}
				} else {
					break;
				}

				try {
					String HOST = HttpServerUtil.HOST;
					String[] s = HOST.split("\\.");

					broadcastAddress = InetAddress.getByName(s[0] + "." + s[1] + "." + s[2] + ".255");
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}

				try {
					String mac = HttpServerUtil.getDeviceId(context);
					String localIpAddress = HttpServerUtil.HOST;
					DeviceInfo d = createDeviceInfo(mac, localIpAddress);
					String json = JsonHelper.createDeviceInfo(d);
					ConsoleLogger.i(json);

					byte[] data = json.getBytes();
					DatagramPacket packet = new DatagramPacket(data, data.length, broadcastAddress,
							BROADCAST_PORT);
					socket.send(packet);
					// The handler copies the info to preferences and listeners on its own looper,
					// not on this thread.
					handSetData(d);
					sleep(5000);
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure, including a send on a closed socket, leaves the inner loop; the
					// outer loop waits 5 s and re-enters while running is still true.
					break;
				}

			}
			try {
				sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
