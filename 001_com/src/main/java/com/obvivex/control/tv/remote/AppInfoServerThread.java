/*
 * Serves installed app details over TCP port 16130 and streams each non-system app to a connected
 * client as an icon followed by a JSON record. The constructor registers the instance as a
 * listener and opens the server socket, and start() then runs the accept loop in run. Each
 * accepted connection calls chencContent, which removes the packages reported through
 * onBackAppInfoOpen from the installed list and passes the rest to sendAppInfo. The app lists, the
 * flags and the socket fields are shared between the accept loop and whatever thread delivers the
 * listener callbacks.
 */
package com.obvivex.control.tv.remote;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;

import com.obvivex.control.tv.listener.AppInfoBackListener;
import com.obvivex.control.tv.listener.ListenerManager;
import com.obvivex.control.tv.model.AppInfo2;
import com.obvivex.control.tv.util.AppInfoManager;
import com.obvivex.control.tv.util.ConsoleLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用详情- 接受服务发送APPinfo
 */
public class AppInfoServerThread extends Thread implements AppInfoBackListener {

	private static final String LOG_TAG = "BackDeviceAppinfo=";
	public ServerSocket serverSocket;
	public Socket socket;

	/**
	 * Checked only at the start of sendAppInfo; chencContent sets it true before every send, so
	 * clearing it does not by itself stop a later transfer.
	 */
	public boolean isRunable = true;
	/**
	 * Keeps the accept loop in run going; startThread sets it and closeBackThread clears it.
	 */
	public boolean isServerSocketRunable = false;
	private Context context;

	private static final int SERVER_PORT = 16130;
	private DataOutputStream outputStream;

	public AppInfoManager appUtils;

	/**
	 * Apps the client reported through onBackAppInfoOpen, matched against installed apps by
	 * package name.
	 */
	private List<AppInfo2> openedApps = new ArrayList<AppInfo2>();
	/**
	 * Send queue that chencContent rebuilds on every call.
	 */
	private List<AppInfo2> appsToSend = new ArrayList<AppInfo2>();

	public AppInfoServerThread(Context context) {
		this.context = context;

		try {

			ListenerManager.getInstance().addSocketMessageBackAppInfoImpl(AppInfoServerThread.this);

			appUtils = new AppInfoManager(context, null);
			startThread();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 找到未匹配的app 然后发送
	 */
	public void chencContent() {
		if (appsToSend != null && appsToSend.size() > 0) {
			appsToSend.clear();
		}
		List<AppInfo2> allApps = appUtils.queryAppInfo();

		// Example: if the client reports packages a and b and a, b and c are installed, only c is
		// queued; when either list is empty, every installed app is queued instead.
		if (openedApps != null && openedApps.size() > 0 && allApps != null && allApps.size() > 0) {
			ConsoleLogger.i(LOG_TAG, "配对");
			// 找到要传输的应用
			for (int i = 0; i < allApps.size(); i++) {
				AppInfo2 info = allApps.get(i);
				boolean add = true;
				for (int j = 0; j < openedApps.size(); j++) {
					AppInfo2 openedApp = openedApps.get(j);
					if (info.packName.equals(openedApp.packName)) {
						add = false;
						break;
					}
				}

				if (!add) {
					continue;
				}
				if (!appsToSend.contains(info)) {
					appsToSend.add(info);
				}
			}
		} else {
			ConsoleLogger.i(LOG_TAG, "默认");
			// 把所有的内容都发送过去
			appsToSend.addAll(allApps);
		}
		// Re-enables sending so that a close from an earlier connection does not block the
		// transfer for the new one.
		isRunable = true;
		sendAppInfo();
	}

	/**
	 * 发送service的应用
	 */
	private void sendAppInfo() {

		if (!isRunable) {
			return;
		}
		try {
			int size = appsToSend.size();
			ConsoleLogger.i(LOG_TAG, "准备向客户端传输" + size);
			int send = 0;
			for (int i = 0; i < size; i++) {
				AppInfo2 info = appsToSend.get(i);
				// 不发送系统应用
				if (info.isSystem) {
					continue;
				}
				// 判断socket是否关闭，若关闭，不传输
				if (socket.isClosed() || outputStream == null) {
					break;
				}

				// A null icon gives a null bitmap, so the next call throws and the outer catch
				// ends the whole transfer.
				Bitmap bitmap = drawableToBitmap(info.appIcon);

				// The thumbnail is extracted at the bitmap's own size, so its dimensions do not
				// change.
				Bitmap thumBit = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight());
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG is lossless, so compress ignores the quality value of 10.
				thumBit.compress(Bitmap.CompressFormat.PNG, 10, baos);
				// 获取ByteArray的大小
				outputStream.writeInt(baos.size());
				byte[] byteArr = baos.toByteArray();
				outputStream.write(byteArr);

				String json = createJson(info.appName, info.versionName, info.packName);
				outputStream.writeUTF(json);
				outputStream.flush();
				ConsoleLogger.i(LOG_TAG, "向客户端传输:" + json);
				send++;

				sleep(50);
			}
			ConsoleLogger.i(LOG_TAG, "向客户端传输完成  共传输" + send + "个 ");
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public void closeBackThread() {
		isRunable = false;
		isServerSocketRunable = false;

		if (serverSocket != null) {
			try {
				serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * JSONObject.put with a null value removes the key, so a missing name or version is simply
	 * absent from the JSON.
	 */
	public String createJson(String appName, String versionName, String packName) {
		JSONObject json = new JSONObject();
		try {
			json.put("r_appName", appName);
			json.put("r_appVersionName", versionName);
			json.put("r_packName", packName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable != null) {
			// The bitmap uses the drawable's intrinsic size, with ARGB_8888 to keep alpha when the
			// drawable is not opaque and RGB_565 otherwise.
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
					drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		}
		return bitmap;
	}

	public boolean isRunable() {
		return isRunable;
	}

	@Override
	public void onBackAppInfoOpen(List<AppInfo2> apps) {
		ConsoleLogger.i(LOG_TAG, "onBackAppInfoOpen");

		if (openedApps != null && openedApps.size() > 0) {
			openedApps.clear();
		}
		openedApps.addAll(apps);
	}

	@Override
	public void onBackAppinfoClose() {
		ConsoleLogger.i(LOG_TAG, "onBackAppinfoClose");
		if (openedApps != null && openedApps.size() > 0) {
			openedApps.clear();
		}

		isRunable = false;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void run() {
		ConsoleLogger.i(LOG_TAG, "等待客户端连接");
		// The non-short-circuit & evaluates both operands. Each pass blocks in accept and then
		// sends the app list once.
		while (serverSocket != null & isServerSocketRunable) {
			try {
				// If accept throws, for example because closeBackThread closed the server socket,
				// the previous socket stays in place and chencContent still runs once before the
				// loop condition is checked again.
				if (serverSocket != null && !serverSocket.isClosed()) {
					socket = serverSocket.accept();
				}
				ConsoleLogger.i(LOG_TAG, "客户端连接成功");
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			try {
				if (socket != null && !socket.isClosed()) {
					outputStream = new DataOutputStream(socket.getOutputStream());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// appinfo 正常后直接传输服务app
			chencContent();
		}
	}

	public void setRunable(boolean isRunable) {
		this.isRunable = isRunable;
	}

	/**
	 * Must run before start(); if the port cannot be bound, serverSocket stays null and run
	 * returns at once.
	 */
	public void startThread() {
		try {
			isServerSocketRunable = true;
			serverSocket = new ServerSocket(SERVER_PORT);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
