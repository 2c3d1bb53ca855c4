/*
 * Installs an APK by running two adb commands through ShellExecutor. The first connects adb to the
 * local device on loopback, and the second runs a replacing pm install on that device. The
 * returned output lines are scanned in order, and the first recognised line decides which listener
 * callback fires. Output with no recognised line fires no callback.
 */
package com.obvivex.control.tv.util;

import com.obvivex.control.tv.listener.InstallStatusListener;

import java.util.List;

/**
 * adb 静默安装
 * @ClassName: AdbInstaller
 */
public class AdbInstaller {
	
	public static void adbInstall(String apkPath, InstallStatusListener l){
		String []commands = new String[2];
		commands[0] = "adb connect 127.0.0.1";
		// The -s serial must match the device connected by the first command, which adb connect
		// gives port 5555 by default. The -r flag lets pm replace an installed package of the same
		// name.
		commands[1] = "adb -s 127.0.0.1:5555 shell pm install -r " + shellQuote(shellQuote(apkPath));
		List<String> msgList = ShellExecutor.execute(commands);
		// A null or empty output returns at once, so the listener gets no callback in that case.
		if(null == msgList || msgList.size() <= 0){
			return;
		}
		
        // Failure [INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES] 安装文件与已经安装的程序的数字签名不一致
        // Failure [INSTALL_FAILED_VERSION_DOWNGRADE] 安装的apk版本比系统中已安装的apk版本低
        // Failure [INSTALL_FAILED_SHARED_USER_INCOMPATIBLE]安装文件与已经安装的文件签名不匹配。
		
		for(String m : msgList){
			ConsoleLogger.i("install apk msg:" + m);
			// Each branch compares the whole line exactly, so a line with extra text or spacing
			// matches nothing. The loop stops at the first line that does match. A null listener
			// still ends the loop.
			if(m.equals("Success")){ //安装成功
				if(l != null){
					l.success();
				}
				break;
			}else if(m.equals("error: device offline")){ //设备未连接
				if(l != null){
					l.offine();
				}
				break;
			}else if(m.equals("Failure [INSTALL_FAILED_INVALID_URI]")){
				if(l != null){
					l.failure();
				}
				break;
			}else if(m.equals("Failure [INSTALL_FAILED_INVALID_URI]")){
				if(l != null){
					l.failure();
				}
				break;
			}else if(m.equals("Failure [INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES]")){
				if(l != null){
					l.failure();
				}
				break;
			}else if(m.equals("Failure [INSTALL_FAILED_VERSION_DOWNGRADE]")){
				if(l != null){
					l.failure();
				}
				break;
			}else if(m.equals("error: device not found")){
				if(l != null){
					l.deviceNotFound();
				}
				break;
			}else if(m.equals("Failure [INSTALL_FAILED_SHARED_USER_INCOMPATIBLE]")){
				ConsoleLogger.i("不能安装签名文件");
				if(l != null){
					l.failure();
				}
				break;
			}
		}
	}

	/**
	 * 将参数包在单引号中，作为一个整体交给 shell（adb shell 会在设备端再解析一次）
	 */
	private static String shellQuote(String arg) {
		return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
	}
}
