/*
 * Reports whether external storage is mounted and gives its root path, or "" when it is not
 * mounted.
 */
package com.obvivex.control.phone.util;

import android.os.Environment;

public class StorageUtils {
	public static boolean checkSDCard() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	
	public static String getRootPath(){
		String rootPath = "";
		if(checkSDCard()){
			rootPath = Environment.getExternalStorageDirectory().getPath();
		}
		return rootPath;
	}
}
