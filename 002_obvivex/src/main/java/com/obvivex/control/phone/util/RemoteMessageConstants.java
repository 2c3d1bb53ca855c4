/*
 * Message-type and key strings passed between phone and TV: connect success, starting an activity,
 * the installed-app lists of each side, and the package name, status flag and device MAC of a
 * TV-side uninstall.
 */
package com.obvivex.control.phone.util;

public class RemoteMessageConstants {
	final GlobalConstants constants;

	public RemoteMessageConstants(GlobalConstants constants) {
		super();
		this.constants = constants;
	}

	public static final String START_ACTIVITY = "START_ACTIVITY";
	public static final String REMOTE_CONNECT_MSG_SUCCESS = "REMOTE_CONNECT_MSG_SUCCESS";
	/**
	 * 电视端已安装应用集合
	 */
	public static final String REMOTE_UN_IN_STALL_APP_INFO = "REMOTE_UN_IN_STALL_APP_INFO";
	/**
	 * 手机端已安装应用集合
	 */
	public static final String REMOTE_START_READ_APP_INFO = "REMOTE_START_READ_APP_INFO";
	/**
	 * 电视端卸载应用包名
	 */
	public static final String REMOTE_UN_IN_STALL_APP_PACK_NAME = "REMOTE_UN_IN_STALL_APP_PACK_NAME";
	/**
	 * 电视端卸载应用状态
	 */
	public static final String REMOTE_UN_IN_STALL_APP_FLAG = "REMOTE_UN_IN_STALL_APP_FLAG";
	/**
	 * 电视端设备MAC
	 */
	public static final String REMOTE_UN_IN_STALL_DEVICE_MAC = "REMOTE_UN_IN_STALL_DEVICE_MAC";

}
