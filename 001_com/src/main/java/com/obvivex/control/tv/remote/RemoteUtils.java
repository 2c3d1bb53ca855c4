/*
 * Process-wide singleton that passes strings to two looper threads: sendMsg puts its string under
 * "protocol" for SocketSendThread, and sendDeviceMsg puts its string under "deviceMsg" for
 * DeviceSendThread. The matching init method must be called first, because it starts the thread
 * and creates the Handler; until then both send methods drop their input without notice.
 * createJson and checkContentAppJson build JSON through JsonHelper and pass it on to sendMsg.
 */
package com.obvivex.control.tv.remote;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.json.JsonHelper;
import com.obvivex.control.tv.model.AppInfo2;
import com.obvivex.control.tv.util.ConsoleLogger;

import java.util.List;

/**
 * 远程客户端与服务器信息透传工具类
 */
public class RemoteUtils {
	private static final String LOG_TAG = "=RemoteUtils=";

	public Handler socketSendhandler;
	public Handler deviceSendhandler;
	public SocketSendThread socketThread;
	public DeviceSendThread deviceSendMsg;

	public static RemoteUtils remoteUtils;

	public static RemoteUtils getInstance() {
		if (remoteUtils == null) {
			remoteUtils = new RemoteUtils();
		}
		return remoteUtils;
	}

	/**
	 * 本地控制向TV端发送控制信息
	 */
	public void createJson(String cmd, String cmd1, String cmd2) {
		String json = JsonHelper.createRemoteControl(cmd, cmd1, cmd2);
		sendMsg(json);
	}

	public void checkContentAppJson(List<AppInfo2> appInfos) {
		String json = JsonHelper.createUpdateRemoteAppJson(appInfos);
		sendMsg(json);
	}

	public void initSocketDeviceSendMsg(Context context) {
		if (deviceSendMsg == null) {
			deviceSendMsg = DeviceSendThread.getInstance("SocketDeviceSendMsg", context);
			deviceSendMsg.startSocketThread();
		}
		if (deviceSendhandler == null) {
			// getLooper waits until the started thread has prepared its looper; passing
			// deviceSendMsg as the callback routes each message to its handleMessage.
			deviceSendhandler = new Handler(deviceSendMsg.getLooper(), deviceSendMsg);
		}
	}

	public void initSocketSendMsg(Context context) {
		if (socketThread == null) {
			socketThread = SocketSendThread.getInstance("TVSocketSendMsg", context);
			socketThread.startSocketThread();
		}
		if (socketSendhandler == null) {
			// Same pattern as the device thread: the callback is socketThread's handleMessage, run
			// on its own looper.
			socketSendhandler = new Handler(socketThread.getLooper(), socketThread);
		}
	}

	public void sendDeviceMsg(String msg) {
		if (deviceSendhandler != null) {
			ConsoleLogger.i("***" + msg);
			// obtainMessage takes a pooled Message already targeted at this handler, and
			// sendToTarget queues it on the device thread.
			Message message = deviceSendhandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("deviceMsg", msg);
			message.setData(bundle);
			message.sendToTarget();
		}
	}

	public void sendMsg(String msg) {
		if (socketSendhandler != null) {
			ConsoleLogger.i("***" + msg);
			Message message = socketSendhandler.obtainMessage();
			Bundle bundle = new Bundle();
			bundle.putString("protocol", msg);
			message.setData(bundle);
			message.sendToTarget();
		}
	}

}
