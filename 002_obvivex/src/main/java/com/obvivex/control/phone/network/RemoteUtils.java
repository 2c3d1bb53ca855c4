/*
 * Singleton front end that turns remote commands into JSON through RemoteJsonBuilder and hands
 * them to the UDP sending thread. initializeThread must run with a non-null DeviceInfo before
 * anything is sent: it starts the shared SocketSendThread, points it at the device IP and creates
 * the Handler bound to that thread's looper; until then sendMsg drops every message. getInstance
 * reuses one object and overwrites its DeviceInfo on every call, so the last caller's device wins.
 */
package com.obvivex.control.phone.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.input.XiaoMiControl;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.util.AppUtils;

import java.util.List;

public class RemoteUtils {

	private static final String TAG = "=RemoteUtils=";

	public Handler handler;
	public SocketSendThread socketThread;
	public static RemoteUtils remoteUtils;

	public static RemoteUtils getInstance(DeviceInfo info) {
		if (remoteUtils == null) {
			remoteUtils = new RemoteUtils(info);
		}
		// Both branches store the argument, so passing null clears the current device.
		if (info != null) {
			remoteUtils.setConnectDeviceInfo(info);
		} else {
			remoteUtils.setConnectDeviceInfo(null);
		}
		return remoteUtils;
	}

	public DeviceInfo info;

	public RemoteUtils(DeviceInfo info) {
		this.info = info;
	}

	/**
	 * The media id is sent as the raw payload, not wrapped in JSON.
	 */
	public void startPlayVideo(String meidaId) {
		sendMsg(meidaId);
	}

	public void createConnectJson(String deviceName, String mac, String url) {
		String json = RemoteJsonBuilder.createRemoteDoConnectJson(deviceName, mac, url);
		sendMsg(json);
	}
	
	public void createRemoteUpdateJson(String remote_type, String remote_content, String remote_base_url) {
		String json = RemoteJsonBuilder.createRemoteUpdateApp(remote_type, remote_content, remote_base_url);
		sendMsg(json);

	}

	public void createRemoteUpdateJson22(List<InstalledApp> list) {
		String json = RemoteJsonBuilder.createUpdateRemoteAppJson(list);
		sendMsg(json);

	}

	public void createJson(String type, String content) {
		String json = RemoteJsonBuilder.createRemoteControl(type, content);
		sendMsg(json);
	}

	/**
	 * Does nothing when no device is set; when AppUtils.isXiaoMi accepts the manufacturer, the key
	 * goes to XiaoMiControl with the device IP instead of the UDP queue.
	 */
	public void createControlKeyCodeJson(String type, String content) {
		if (info != null) {
			String manu = info.getManufacturer();
			Log2.info("control device:" + manu);

			if (AppUtils.isXiaoMi(info.getManufacturer())) {
				Log2.info("control device is xiaomi:" + manu);
				XiaoMiControl control = new XiaoMiControl();
				control.executeKey(content, info.getIpAddress());

			} else {
				String json = RemoteJsonBuilder.createRemoteControl(type, content);
				sendMsg(json);
			}
		}
	}

	public void setConnectDeviceInfo(DeviceInfo info) {
		this.info = info;
	}

	public DeviceInfo getDeviceInfo() {
		return this.info;
	}

	/**
	 * The text travels under the "protocol" key that SocketSendThread.handleMessage reads, so the
	 * datagram is sent on the socket thread, not the caller's.
	 */
	public void sendMsg(String msg) {
		if (handler != null) {
			Message msgMessage = handler.obtainMessage();
			Bundle msBundle = new Bundle();
			msBundle.putString("protocol", msg);
			msgMessage.setData(msBundle);
			msgMessage.sendToTarget();
		}
	}

	public void initializeThread() {
		if (info != null) {
			if (socketThread == null) {
				socketThread = SocketSendThread.getInstance("socketThread");
				socketThread.startSocketThread();
			}

			// Runs on every call, so a later call with another device retargets the already
			// running thread.
			if (socketThread != null && info != null) {
				socketThread.setServerAddress(info.getIpAddress());
			}

			if (handler == null) {
				// getLooper waits for the started thread to create its looper, which is why
				// startSocketThread must come first.
				handler = new Handler(socketThread.getLooper(), socketThread);
			}
		}
	}

}
