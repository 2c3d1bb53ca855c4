/*
 * Two action strings, for opening or uninstalling an app on the remote device.
 */
package com.obvivex.control.phone.util;

public class RemoteAppConstants {
	final GlobalConstants constants;

	public RemoteAppConstants(GlobalConstants constants) {
		super();
		this.constants = constants;
	}

	public static final String OPEN_REMOTEAPP = "open_remoteapp";
	public static final String UNINSTALL_REMOTEAPP = "uninstall_remoteapp";

}
