package obvivex.android.common.download;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Replacement for the maker's download library (not available): downloads one URL, on the calling
 * thread, into a temporary file that is renamed to the target when complete. A failed try is
 * retried once after the sleep time.
 */
public class FileDownloader {
	private final File file;
	private final File tmpFile;
	private final String url;
	private long sleepSeconds;

	public FileDownloader(File file, File tmpFile, String url, long fileSize) {
		this.file = file;
		this.tmpFile = tmpFile;
		this.url = url;
	}

	public void setSleepSeconds(long sleepSeconds) {
		this.sleepSeconds = sleepSeconds;
	}

	/** Progress messages are not sent by this replacement. */
	public void setHandler(Handler handler) {
	}

	public boolean download() {
		for (int attempt = 0; attempt < 2; attempt++) {
			if (tryDownload()) {
				return true;
			}
			try {
				Thread.sleep(sleepSeconds * 1000);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return false;
	}

	private boolean tryDownload() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(tmpFile);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return tmpFile.renameTo(file);
		} catch (Exception e) {
			tmpFile.delete();
			return false;
		}
	}
}
