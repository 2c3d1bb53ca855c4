/*
 * Static wrappers over android.util.Log that log only while DEBUG is true, so with false every
 * call does nothing. The one-argument forms use an empty tag, and info delegates to i.
 */
package com.obvivex.control.tv.util;

public class ConsoleLogger {
	private static final boolean DEBUG = false;// 开发时用TRUE，打包时用FALSE;

	public static void d(String message) {
		if (DEBUG) {
			android.util.Log.d("", message);
		}
	}

	public static void d(String tag, String message) {
		if (DEBUG) {
			android.util.Log.d(tag, message);
		}
	}

	public static void i(String message) {
		if (DEBUG) {
			android.util.Log.i("", message);
		}
	}

	public static void i(String tag, String message) {
		if (DEBUG) {
			android.util.Log.i(tag, message);
		}
	}

	public static void info(String message) {
		i(message);
	}

	public static void info(String tag, String message) {
		i(tag, message);
	}
}
