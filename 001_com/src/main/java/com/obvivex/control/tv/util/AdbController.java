package com.obvivex.control.tv.util;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * 本机 adb shell 的常驻连接; 写入 stream 的每个键值由设备端注入为按键事件
 */
public class AdbController {
	public static DataOutputStream stream;

	public static void initialize() {
		try {
			ShellExecutor.execute(new String[] { "adb connect 127.0.0.1" });
			Process process = Runtime.getRuntime().exec(new String[] { "adb", "-s", "127.0.0.1:5555", "shell" });
			// 每写一行即送出
			stream = new DataOutputStream(new PrintStream(process.getOutputStream(), true));
			// 设备端循环: 每读到一个键值即注入该按键
			stream.write("while read key; do input keyevent $key; done\n".getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
