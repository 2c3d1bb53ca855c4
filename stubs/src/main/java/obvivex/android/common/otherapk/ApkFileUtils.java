package obvivex.android.common.otherapk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for the maker's file helper (not available): checks for a file and writes a stream
 * to dir/name.
 */
public class ApkFileUtils {

	public ApkFileUtils(Context context) {
	}

	public boolean isFileExist(String path) {
		return new File(path).exists();
	}

	/** The written file, or null when it could not be written. */
	public File writeToSDFromInput(String dir, String fileName, InputStream input) {
		File file = new File(dir, fileName);
		try {
			file.getParentFile().mkdirs();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = input.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			return file;
		} catch (Exception e) {
			return null;
		}
	}
}
