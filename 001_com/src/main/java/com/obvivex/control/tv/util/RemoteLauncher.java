/*
 * Passes remote-control input on to the TV in three ways: writing lines to the shared
 * AdbController.stream, broadcasting a key code in an intent, or starting player screens through
 * implicit intent actions. The write methods report success as a boolean and need
 * AdbController.stream to be non-null. The launch methods log a missing activity and report it
 * through ErrorReporter instead of throwing.
 */
package com.obvivex.control.tv.util;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obvivex.control.tv.MainApplication;

import java.io.IOException;

import obvivex.android.report.ErrorReporter;

public class RemoteLauncher {

	public static boolean executeADBControl(int key) {
		// Key 4, for example, is written as "input keyevent 4" plus a newline, which ends the
		// command.
		String key_str = "input keyevent " + key;
		try {
			// Only IOException is caught, so a null stream throws NullPointerException to the
			// caller.
			AdbController.stream.write(key_str.getBytes());
			AdbController.stream.writeBytes("\n");
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean executeDataWrite(int key) {
		try {
			// Only the bare number is written, e.g. "4\n", without the "input keyevent" prefix;
			// any exception is caught and reported.
			AdbController.stream.write(String.valueOf(key).getBytes());
			AdbController.stream.write("\n".getBytes());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			ErrorReporter.reportError(MainApplication.getContext(), android.os.Build.MODEL + " 执行input控制 executeDataWrite" + e.toString());
		}
		return false;
	}

	public static void executeObviVexPlugin(Context context,int keyEvent) {
		Intent intent = new Intent();
		// The action and extra key strings must match the receiver's spelling exactly for the
		// broadcast to be delivered.
		intent.setAction("KEYRECVEVUER_ACTION_VALUE");
		intent.putExtra("KEYRECEVIER_KEY__VALUE", keyEvent);
		context.sendBroadcast(intent);
	}
	
	public static void startObviVexHDApkOnlive(Context context,String name) {
		try {
			Intent intent = new Intent();
			intent.setAction("startVideoPlay");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// setFlags replaces all flags and addFlags then adds NEW_TASK, which Android requires
			// when context is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			intent.putExtras(bundle);
			intent.putExtra("isRemote",true);
			
			intent.putExtra("sendType", "dlna");
			
			intent.putExtra("isOnLive", true);
			intent.putExtra("zh_name", name);
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ConsoleLogger.info("start ObviVexTVHD+ ERROR"+e.toString());
			ErrorReporter.reportError(MainApplication.getContext(), android.os.Build.MODEL + " 推送直播"+e.toString());
		}
	}

	@SuppressLint("InlinedApi")
	public static void startObviVexHDApkVideo(Context context,String classid, String videoId) {
		try {
			Intent intent = new Intent();
			intent.setAction("startVideoDetailsActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();

			// These keys equal the LaunchConstants video class id and video id values.
			bundle.putString("obvivex_video_classid", classid);
			bundle.putString("obvivex_video_id", videoId);

			intent.putExtras(bundle);
			intent.putExtra("isRemote",true);
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ErrorReporter.reportError(MainApplication.getContext(), android.os.Build.MODEL + " 推送点播"+e.toString());
			ConsoleLogger.info("start ObviVexTVHD+ ERROR"+e.toString());
		}
	}

}
