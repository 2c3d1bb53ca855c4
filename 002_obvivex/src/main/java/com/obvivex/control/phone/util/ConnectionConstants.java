/*
 * One message key, CONNECTION_MSG, and two value strings that report a failed or a successful
 * connection.
 */
package com.obvivex.control.phone.util;

public class ConnectionConstants {
	final GlobalConstants constants;

	public ConnectionConstants(GlobalConstants constants) {
		super();
		this.constants = constants;
	}

	public static final String CONNECTION_KEY = "CONNECTION_MSG";
	public static final String CONNECTION_FAIL = "CONNECTION_FAIL";
	public static final String CONNECTION_SUCCESS = "CONNECTION_SUCCESS";

}
