package com.obvivex.control.tv.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 按键插件 (com.obvivex.control.plugin) 的静默安装
 */
public class PluginInstaller {

	/**
	 * 把 assets 中的插件拷到应用目录后安装; 安装完成由 AppReveiver 启动插件服务
	 */
	public static void installPlugin(Context context) {
		File apk = new File(context.getFilesDir(), DownloadConfig.OBVIVEX_PLUGIN_NAME);
		try {
			InputStream in = context.getAssets().open(DownloadConfig.OBVIVEX_PLUGIN_NAME);
			OutputStream out = new FileOutputStream(apk);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// adb 以 shell 身份读取安装包
		apk.setReadable(true, false);
		installApk(apk.getAbsolutePath());
	}

	public static void installApk(String path) {
		AdbInstaller.adbInstall(path, null);
	}
}
