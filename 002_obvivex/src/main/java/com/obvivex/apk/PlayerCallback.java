package com.obvivex.apk;

/**
 * 播放地址解析完成的回调
 */
public interface PlayerCallback {
	void end(String result);
}
