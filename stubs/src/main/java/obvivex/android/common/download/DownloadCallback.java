package obvivex.android.common.download;

/**
 * Stand-in for the maker's download library (not available): the callback a download reports to.
 */
public interface DownloadCallback {

	void onFailed(boolean failed, String errorMsg);

	void onFinish();

	void onProgress(int progress);
}
