/*
 * Listens for UDP JSON messages on a fixed port and turns each one into local effects: database
 * updates through RemoteAppInfoHelper, broadcast Intents, and callbacks to registered
 * AppInfoListener objects. run binds the socket once with address reuse, then blocks in receive in
 * a loop; closeSocketThread clears isRunable and closes the socket, which ends both loops. One
 * message can carry several keys, and every matching branch in handleReceivedMessage runs, in a
 * fixed order.
 */
package com.obvivex.control.phone.network;

import android.content.Context;
import android.content.Intent;

import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;
import com.obvivex.control.phone.listener.AppInfoListener;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.util.AppStoreManager;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.AppUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * udp接收广播
 * 
 */
public class SocketReceiveThread extends Thread {

	public boolean isRunable = true;
	private DatagramSocket socket = null;
	private Context context = null;
	private final static String TAG = "=SocketReceiveMsg=";

	public final static int port = 15043;

	public SocketReceiveThread(Context context) {
		this.context = context;

		try {
			isRunable = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		String receive = "";

		while (isRunable) {

			try {
				if (socket == null) {
					// Created unbound so that SO_REUSEADDR is set before binding, the only point
					// at which the option takes effect.
					socket = new DatagramSocket(null);
					socket.setReuseAddress(true);
					socket.bind(new InetSocketAddress(port));
				}
			} catch (SocketException e1) {
				e1.printStackTrace();
			}

			while (socket != null && !socket.isClosed()) {
				// A fresh 64 KiB buffer per packet is large enough for any UDP payload, and no
				// data carries over between messages.
				byte[] buffer = new byte[64 * 1024];
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

				try {
					socket.receive(packet);
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				try {
					// Decoded with the platform default charset, using only the bytes the packet
					// reports.
					receive = new String(packet.getData(), packet.getOffset(), packet.getLength());
					Log2.infoWithTag(TAG, receive + "");
					handleReceivedMessage(receive);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
	}

	/**
	 * 接收udp广播消息
	 */
	private void handleReceivedMessage(String msg) {
		// Each key is read in its own try, so a missing key keeps its default (null or "") without
		// stopping the other checks.
		try {
			JSONObject obj = new JSONObject(msg);
			String remote_app_info_search_key = null;
			try {
				remote_app_info_search_key = obj.getString("remote_install_pack_name");
			} catch (Exception e) {
			}

			String remote_uninstall_app_pack_name = null;
			try {
				remote_uninstall_app_pack_name = obj.getString("remote_uninstall_pack_name");
			} catch (Exception e) {
			}

			String remote_start_read_app_info = "";
			try {
				remote_start_read_app_info = obj.getString("remote_start_read_app_info");
			} catch (Exception e) {
			}

			String remote_do_connect = "";
			try {
				remote_do_connect = obj.getString("CONNECTION_MSG");
			} catch (Exception e) {
			}

			String remote_not_found_app = "";
			try {
				remote_not_found_app = obj.getString("remote_not_found_app");
			} catch (Exception e) {
			}

			// 安装app
			if (AppUtils.checkEmpty(remote_app_info_search_key)) {

				DeviceInfo deviceInfo = AppPreferences.getConnectDeviceShared(context);
				String ipAddress = null;
				// The IP is taken only when the stored device has a non-empty MAC; otherwise
				// saveAppInfo receives null.
				if (deviceInfo != null && deviceInfo.getMacAddress() != null
						&& !"".equals(deviceInfo.getMacAddress())) {
					ipAddress = deviceInfo.getIpAddress();// 当前ip
				}

				// The app is recorded only when AppStoreManager knows the package: an existing row
				// is updated, otherwise a new one is saved with the IP. The install broadcast is
				// sent either way.
				InstalledApp app = AppStoreManager.getInstance().getAppStore(remote_app_info_search_key);
				if (app != null) {
					String queryBaseUrl = RemoteAppInfoHelper.getInstance(context).getAppInfoOfPackName(
							remote_app_info_search_key);
					if (AppUtils.checkEmpty(queryBaseUrl)) {
						Log2.info("PhoneDeviceHelper content " + remote_app_info_search_key);
						RemoteAppInfoHelper.getInstance(context).updateAppInfo(app);// 更新
					} else {
						RemoteAppInfoHelper.getInstance(context).saveAppInfo(app, ipAddress);// 保存
					}
				}
				sendBrodcaseReceiveUninstallAppInfo(true, remote_app_info_search_key);

			}

			// 删除app
			if (AppUtils.checkEmpty(remote_uninstall_app_pack_name)) {
				sendBrodcaseReceiveUninstallAppInfo(false, remote_uninstall_app_pack_name);
			}

			// 读取app
			if (AppUtils.checkEmpty(remote_start_read_app_info)) {
				sendBroadcaseReceiveAppInfo();
			}

			// 连接成功
			if (AppUtils.checkEmpty(remote_do_connect) && remote_do_connect.equals("CONNECTION_SUCCESS")) {
				sendConnectBroadCaseRecive();
			}

			// 远端未找到的app，删除本地记录
			if (AppUtils.checkEmpty(remote_not_found_app)) {

				// A missing or malformed packNameList throws into the outer catch, after the
				// earlier branches have already run; listeners are notified only when the list is
				// non-empty.
				List<InstalledApp> result = parseLocalAPKList(obj.getString("packNameList"));

				if (result != null && result.size() > 0) {

					for (int i = 0; i < result.size(); i++) {
						InstalledApp installed = result.get(i);
						String field = installed.getPackName();
						String queryBaseUrl = RemoteAppInfoHelper.getInstance(context).getAppInfoOfPackName(field);

						Log2.info("remote_not_found_app:::" + queryBaseUrl);
						if (AppUtils.checkEmpty(queryBaseUrl)) {
							RemoteAppInfoHelper.getInstance(context).delectLocalAppInfo(queryBaseUrl);
						}
					}
					nativeAllMyappInfo();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 通知远端app信息监听者
	 */
	public void nativeAllMyappInfo() {
		// Each listener is locked while its callback runs, serializing with other code that
		// synchronizes on it.
		for (AppInfoListener localAppListener : ListenerManager.getInstance().getRemoteAppinfoListener()) {
			synchronized (localAppListener) {
				localAppListener.onBackAppInfo(true);
			}
		}
	}

	public List<InstalledApp> parseLocalAPKList(String str) throws IllegalAccessException, InstantiationException,
			JSONException {
		List<InstalledApp> list = new ArrayList<InstalledApp>();
		JSONArray array = new JSONArray(str);

		for (int i = 0; i < array.length(); i++) {
			JSONObject jo = array.getJSONObject(i);
			// Each element is built by RemoteJsonBuilder.fromJson; one bad element throws and
			// discards the whole list.
			InstalledApp item = (InstalledApp) RemoteJsonBuilder.fromJson(InstalledApp.class, jo);
			list.add(item);
		}
		return list;
	}

	/**
	 * flag is true for installs and false for uninstalls, and receivers tell them apart by
	 * REMOTE_UN_IN_STALL_APP_FLAG.
	 */
	public void sendBrodcaseReceiveUninstallAppInfo(boolean flag, String pack) {
		Intent intent = new Intent();
		intent.setAction("REMOTE_UN_IN_STALL_APP_INFO");
		intent.putExtra("REMOTE_UN_IN_STALL_APP_PACK_NAME", pack);
		intent.putExtra("REMOTE_UN_IN_STALL_APP_FLAG", flag);
		context.sendBroadcast(intent);
	}

	public void sendBroadcaseReceiveAppInfo() {
		Intent intent = new Intent();
		intent.setAction("REMOTE_START_READ_APP_INFO");
		context.sendBroadcast(intent);
	}

	public void sendConnectBroadCaseRecive() {
		Intent intent = new Intent();
		intent.setAction("REMOTE_CONNECT_MSG_SUCCESS");
		context.sendBroadcast(intent);
	}

	public void closeSocketThread() {

		// Closing the socket makes the blocked receive throw; the inner loop then sees a closed
		// socket and exits, and with isRunable false the outer loop stops too.
		if (socket != null && !socket.isClosed()) {
			isRunable = false;

			socket.close();
		}
	}

}
