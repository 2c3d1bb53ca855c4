/*
 * Holds key and value strings for connection result messages; an instance carries a
 * DownloadConfig, while the strings are static.
 */
package com.obvivex.control.tv.util;

public class ConnectionConstants {
	public static final String CONNECTION_KEY = "CONNECTION_MSG";
	public static final String CONNECTION_SUCCESS = "CONNECTION_SUCCESS";
	public static final String CONNECTION_FAIL = "CONNECTION_FAIL";

	final DownloadConfig config;

	public ConnectionConstants(DownloadConfig config) {
		this.config = config;
	}
}
