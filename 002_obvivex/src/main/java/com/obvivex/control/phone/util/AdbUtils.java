/*
 * Runs adb commands through a local "sh" process to connect to a TV by IP on port 5555, check
 * whether the TV package is installed, install it from the app's assets, then start its activity
 * and its socket service. execute() is the shared engine: every other method builds a command
 * array, calls it, and scans the returned output lines for exact strings. Outcomes go to the
 * optional DeviceStateListener. The intended order is findDevicePackages, then installPlugin,
 * which on "Success" chains into startPluginApk and then startControlTvService.
 */
package com.obvivex.control.phone.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.obvivex.control.phone.listener.DeviceNameListener;
import com.obvivex.control.phone.listener.DeviceStateListener;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AdbUtils {
	private static final boolean DEBUG = true;
	private static final String TAG = "*ObviVexAdbUtils*";
	private static final String EXIT_COMMAND = "exit\n";
	private static final String SHELL_COMMAND = "sh";
	private static final String NEWLINE = "\n";

	/**
	 * Shared instance created lazily by getInstance() with the no-argument constructor, so it has
	 * no listener and its listener callbacks are skipped.
	 */
	public static AdbUtils obviVexAdbUtils;
	/**
	 * Receives results of the device checks; may be null, and every callback site checks for that
	 * first.
	 */
	private DeviceStateListener listener;

	public AdbUtils() {
	}

	public AdbUtils(DeviceStateListener listener) {
		this.listener = listener;
	}

	public static AdbUtils getInstance() {
		if (obviVexAdbUtils == null) {
			obviVexAdbUtils = new AdbUtils();
		}
		return obviVexAdbUtils;
	}

	/**
	 * 获取设备名称
	 * 
	 * @param deviceAddress
	 *            设备IP地址
	 */
	public void backDeviceName(Context context, String deviceAddress,
			DeviceNameListener deviceName) {
		// The context is not used; the lookup runs on a new DeviceNameThread, so the name comes
		// back on that thread, not the caller's.
		new DeviceNameThread(this, deviceAddress, deviceName).start();
	}

	/**
	 * 判断设备中是否安装了apk
	 * 
	 * @param context
	 * @param deviceAddress
	 */
	public void findDevicePackages(Context context, String deviceAddress) {
		// Stays false unless a matching line is seen, so a failed, empty or null command result
		// still reports "not installed".
		boolean isCotain = false;

		// Both commands go to the same shell, so "adb connect" finishes before "adb -s" addresses
		// the device at address:5555.
		String[] commands = {
				"adb connect " + shellQuote(deviceAddress),
				"adb -s " + shellQuote(deviceAddress + ":5555")
						+ " shell pm list packages -3 com.obvivex.control.tv" };
		List<String> result = AdbUtils.execute(commands);
		// Stops at the first decisive line: for output ["connected to ...",
		// "package:com.obvivex.control.tv"] the second line sets true. An "error: device offline"
		// line seen first reports false.
		if (result != null && result.size() > 0) {
			for (String line : result) {
				Log2.infoWithTag(TAG, "findDevicePackages**" + line);
				if (line != null && !"".equals(line)) {
					if(line.equals("error: device offline")){
						isCotain = false;
						break;
					} else if (line.equals("package:com.obvivex.control.tv")) {
						isCotain = true;
						break;
					}
				}
			}
		}
		if (listener != null) {
			listener.checkDeviceContent(isCotain);
		}
	}

	/**
	 * 将智能电视版的APK从Assets复制出来并通过ADB安装到设备上
	 * 
	 * @param deviceAddress
	 *            设备IP地址
	 */
	public void installPlugin(Context context, String deviceAddress) {
		Log2.info("installPlugin my isexists TVServiceApk=="
				+ getTVServiceApkFileName());
		try {
			// Copies the APK to the app's file directory; if that copy reports failure it retries
			// into the fixed temp path. tvservice then points at the fallback whether or not the
			// retry worked.
			File dirFile = new File(FileUtils.getFilePath(context));
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			File tvservice = new File(dirFile, "ObviVex_Control_TV.apk");
			if (copyFileFromAsset(context, "ObviVex_Control_TV.apk", tvservice) == false) {
				tvservice = new File("/data/local/tmp/ObviVex_Control_TV.apk");
				copyFileFromAsset(context, "ObviVex_Control_TV.apk", tvservice);
			}
			// 提升tvservice.apk文件安装权限
			try {
				// Makes the copied file world-readable so the adb process can read it for install.
				String command = "chmod 777 " + tvservice.getAbsolutePath();
				Runtime.getRuntime().exec(command);
			} catch (IOException e) {
				e.printStackTrace();
			}
			String[] commands = { "adb connect " + shellQuote(deviceAddress), "adb -s "
					+ shellQuote(deviceAddress + ":5555") + " install -r "
					+ tvservice.getAbsolutePath() };
			Log2.info("adb start instal tvservice apk ");
			List<String> result = AdbUtils.execute(commands);
			if (result != null && result.size() > 0) {
				for (String line : result) {
					Log2.info("install service apk msg:" + line);
					// Only an exact "Success" line triggers startPluginApk. Any other output ends
					// the loop without a callback, except an offline error.
					if (line.equals("Success")) {// Success 安装成功
						startPluginApk(context, deviceAddress);
						break;
					} else if (line.equals("error: device offline")) {
						if (listener != null) {
							listener.deviceOffline();
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			Log2.info("install plugin apk msg:" + e.toString());
		}
	}

	/**
	 * 启动apk
	 * 
	 * @param context
	 *            上下文参数
	 * @param deviceAddress
	 *            设备IP地址
	 */
	public void startPluginApk(Context context, String deviceAddress) {
		String[] commands = {
				"adb connect " + shellQuote(deviceAddress),
				"adb -s " + shellQuote(deviceAddress + ":5555")
						+ " shell am start -n com.obvivex.control.tv/com.obvivex.control.tv.MainActivity" };
		Log2.info("adb start service");
		List<String> result = AdbUtils.execute(commands);
		if (result != null && result.size() > 0) {
			for (String line : result) {
				Log2.info("start plugin apk msg:" + line);
				// Starting: Intent { cmp=com.obvivex.control.tv/.MainActivity }
				// apk启动成功, 开启服务
				if (line.equals("Starting: Intent { cmp=com.obvivex.control.tv/.MainActivity }")) {
					startControlTvService(context, deviceAddress);
					if (listener != null) {
						listener.startTVActivity(true);
					}
					break;
				}
			}
		}
	}
	
	/**
	 * 启动段控制服务(apk启动成功之后)
	 * 
	 * @param context
	 *            上下文参数
	 * @param deviceAddress
	 *            设备IP地址
	 */
	public void startControlTvService(Context context, String deviceAddress) {
		String[] commands = {
				"adb connect " + shellQuote(deviceAddress),
				"adb -s " + shellQuote(deviceAddress + ":5555")
						+ " shell am startservice --user 0 -n com.obvivex.control.tv/com.obvivex.control.tv.server.TVSocketService" };
		Log2.info("adb start service");
		List<String> result = AdbUtils.execute(commands);
		if (result != null && result.size() > 0) {
			for (String line : result) {
				Log2.infoWithTag(TAG, "startControlTvService**" + line);
				// Older am builds reject --user; the same startservice is then re-sent without it
				// and the loop ends.
				if (line.equals("Error: Unknown option: --user")) {
					String[] command = {
							"adb connect " + shellQuote(deviceAddress),
							"adb -s "
									+ shellQuote(deviceAddress + ":5555")
									+ " shell am startservice -n com.obvivex.control.tv/com.obvivex.control.tv.server.TVSocketService" };
					Log2.info("adb start service no --user");
					execute(command);
					break;
				} else if (line.equals(AdbConstants.START_TV_SERVER)) {
					if (listener != null) {
						listener.startTVService(true);
					}
				}
			}
		}
	}

	/**
	 * 执行ADB命令(多条命令)
	 * 
	 * @param commands
	 *            ADB命令组
	 * @return
	 */
	public static List<String> execute(String[] commands) {
		// Returns null only for a null or empty array. Otherwise it returns a list, which is empty
		// if the shell could not be started.
		if (commands == null || commands.length == 0) {
			return null;
		}
		List<String> result = new ArrayList<String>();
		BufferedReader successResult = null;
		BufferedReader errorResult = null;
		DataOutputStream os = null;
		Process process = null;
		try {
			// All commands run in one shell process, so they execute in array order and can rely
			// on earlier ones such as "adb connect".
			process = Runtime.getRuntime().exec(SHELL_COMMAND);
			os = new DataOutputStream(process.getOutputStream());
			for (String command : commands) {
				Log2.info("write command:"+command);
				// Null entries are skipped rather than written as text.
				if (command == null)
					continue;
				os.write(command.getBytes());
				os.writeBytes(NEWLINE);
				os.flush();
			}
			// "exit" ends the shell so that the reads below reach the end of its output.
			os.writeBytes(EXIT_COMMAND);
			os.flush();
			// Output is read while the shell runs, so a long stdout cannot fill its pipe and hold the
			// shell up. Stdout lines come first, then stderr, in one list, so callers cannot tell the
			// two apart.
			successResult = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			errorResult = new BufferedReader(new InputStreamReader(
					process.getErrorStream()));
			String s;
			while ((s = successResult.readLine()) != null) {
				result.add(s);
			}
			while ((s = errorResult.readLine()) != null) {
				result.add(s);
			}
			// Waits for the shell to exit after both streams have hit end-of-file. The finally
			// block then closes the streams and destroys the process even on error.
			process.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (successResult != null) {
					successResult.close();
				}
				if (errorResult != null) {
					errorResult.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (process != null) {
				process.destroy();
			}
		}
		return result;
	}

	/**
	 * 执行ADB命令(单条命令)
	 * 
	 * @param command
	 *            ADB命令
	 * @return
	 */
	public static List<String> execute(String command) {
		return execute(new String[] { command });
	}

	/**
	 * Wraps the value in single quotes and turns each embedded ' into '\'' so the shell sees one
	 * literal word; a'b becomes 'a'\''b'. A null value becomes 'null'.
	 */
	private static String shellQuote(String value) {
		return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
	}

	/**
	 * 获取TVService拷贝到DOWNLOADS文件夹下面的路径
	 * 
	 * @return
	 */
	public static String getTVServiceApkPath() {
		// Public Downloads directory, created if missing; only the path is returned, and no file
		// is written here.
		File copyToDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		if (!copyToDir.exists()) {
			copyToDir.mkdirs();
		}
		File tvServiceApkFile = new File(copyToDir, "ObviVex_Control_TV.apk");
		return tvServiceApkFile.getAbsolutePath();
	}

	/**
	 * 将TVService从Assets拷贝到应用文件目录下面
	 * 
	 * @param context
	 * @return
	 */
	public static boolean copyTVServiceApk(Context context) {
		File dirFile = new File(FileUtils.getFilePath(context));
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		File tvservice = new File(dirFile, "ObviVex_Control_TV.apk");
		// The result reflects only the first copy. A successful fallback copy still returns false.
		boolean isOK = copyFileFromAsset(context, "ObviVex_Control_TV.apk",
				tvservice);
		if (isOK == false) {
			copyFileFromAsset(context, "ObviVex_Control_TV.apk", new File(
					"/data/local/tmp/ObviVex_Control_TV.apk"));
		}
		Log2.info("copyTVServiceApk**" + isOK);
		return isOK;
	}

	/**
	 * 是否存在TVService APK
	 * 
	 * @return
	 */
	public static boolean getTVServiceApkFileName() {
		// Returns whether the APK exists in Downloads, not a name.
		File file = new File(getTVServiceApkPath());
		return file.exists();
	}

	public static boolean copyFileFromAsset(Context context,
			String assetName, File targetFile) {
		AssetManager assetManager = context.getAssets();
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		boolean isOK = false;
		try {
			inputStream = assetManager.open(assetName);
			outputStream = new FileOutputStream(targetFile);
			copyStream(inputStream, outputStream);
			outputStream.flush();
			// True when the target file exists after copying. copyStream swallows read errors, so
			// a partial copy can still return true.
			isOK = targetFile.exists();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isOK;
	}

	/**
	 * This overload closes the caller's stream in every case and returns false only if opening the
	 * asset or flushing throws.
	 */
	public static boolean copyFileFromAsset(Context context,
			String assetName, FileOutputStream outputStream) {
		AssetManager assetManager = context.getAssets();
		InputStream inputStream = null;
		try {
			inputStream = assetManager.open(assetName);
			copyStream(inputStream, outputStream);
			outputStream.flush();
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (outputStream != null) {
					outputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	private static void copyStream(InputStream input, OutputStream output) {
		// Copies in 2 KB chunks until read() returns -1. An IOException stops the copy silently,
		// leaving whatever was already written.
		byte[] mByte = new byte[2048];
		int len = -1;
		try {
			while ((len = input.read(mByte)) != -1) {
				output.write(mByte, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
