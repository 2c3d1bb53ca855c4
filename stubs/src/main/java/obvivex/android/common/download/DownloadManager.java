package obvivex.android.common.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the maker's download library (not available): fetches a URL over HTTP into
 * saveDir/fileName on a background thread and reports progress (0-100) and the result on the main
 * thread.
 */
public class DownloadManager {

	private static DownloadManager instance;

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public void downloadFile(final String url, final String saveDir, final String fileName, final DownloadCallback callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				download(url, saveDir, fileName, callback);
			}
		});
	}

	private void download(String url, String saveDir, String fileName, final DownloadCallback callback) {
		File target = new File(saveDir, fileName);
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(20 * 1000);
			conn.setReadTimeout(20 * 1000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new java.io.IOException("HTTP " + conn.getResponseCode());
			}
			long total = conn.getContentLengthLong();
			target.getParentFile().mkdirs();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				int lastPercent = -1;
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					done += n;
					final int percent = total > 0 ? (int) (done * 100 / total) : 0;
					if (percent != lastPercent) {
						lastPercent = percent;
						post(new Runnable() {
							public void run() {
								if (callback != null) callback.onProgress(percent);
							}
						});
					}
				}
			} finally {
				out.close();
				in.close();
				conn.disconnect();
			}
			post(new Runnable() {
				public void run() {
					if (callback != null) callback.onFinish();
				}
			});
		} catch (final Exception e) {
			target.delete();
			post(new Runnable() {
				public void run() {
					if (callback != null) callback.onFailed(true, e.toString());
				}
			});
		}
	}

	private void post(Runnable r) {
		mainHandler.post(r);
	}
}
