/*
 * Wraps android.util.Log behind a compile-time switch. DEBUG is false, so every method here logs
 * nothing; when it is enabled, null or empty messages are still dropped.
 */
package com.obvivex.control.phone.util;

import android.util.Log;

public class Log2 {
	private static final boolean DEBUG = false;
	private static final String TAG = "ObviVex_Phone_Client";
	
	public static void info(String msg){
		if(DEBUG){
			if(!(null == msg || "".equals(msg))){
				Log.i(TAG, msg);
			}
		}
	}

	public static void debug(String msg){
		if(DEBUG){
			if(!(null == msg || "".equals(msg))){
				Log.d(TAG, msg);
			}
		}
	}
	
	public static void debugWithTag(String tag, String msg){
		if(DEBUG){
			if(!(null == msg || "".equals(msg))){
				// The tagged variants log under the caller's tag and prefix the message with this
				// class's fixed TAG.
				Log.d(tag, TAG+": "+msg);
			}
		}
	}
	
	public static void infoWithTag(String tag, String msg){
		if(DEBUG){
			if(!(null == msg || "".equals(msg))){
				Log.i(tag, TAG+": "+msg);
			}
		}
	}

	public static void i(String msg){
		info(msg);
	}

	public static void i(String tag, String msg){
		infoWithTag(tag, msg);
	}

	public static void d(String msg){
		debug(msg);
	}
}
