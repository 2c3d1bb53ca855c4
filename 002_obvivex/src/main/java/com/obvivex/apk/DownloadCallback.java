package com.obvivex.apk;

/**
 * 插件下载完成的回调
 */
public interface DownloadCallback {
	void end(boolean success);
}
