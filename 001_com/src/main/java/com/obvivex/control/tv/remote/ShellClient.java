package com.obvivex.control.tv.remote;

import com.obvivex.control.tv.util.ShellExecutor;

import java.util.List;

/**
 * 本地命令客户端: 消息形如 "system start adbd ", "system " 后为要执行的命令
 */
class ShellClient {
	private String command;

	void writeMess(String mess) {
		command = mess.trim().replaceFirst("^system ", "");
	}

	/**
	 * 执行命令并等待其输出
	 */
	List<String> readNetResponseSync() {
		return ShellExecutor.execute(new String[] { command });
	}
}
