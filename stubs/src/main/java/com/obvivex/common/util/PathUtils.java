package com.obvivex.common.util;

import android.content.Context;

import java.io.File;

/**
 * Replacement for the maker's utility library (not available): the folder downloads are saved in,
 * the app's external files folder, or its private folder where there is none.
 */
public class PathUtils {

	public static String getFilePath(Context context) {
		File dir = context.getExternalFilesDir(null);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
