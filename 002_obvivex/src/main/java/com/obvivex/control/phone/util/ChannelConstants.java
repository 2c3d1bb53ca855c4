/*
 * Three channel-group code strings, CCTV, SATELLITE and PLACE; the constant CHANNEL_SATELLETE
 * holds the value SATELLITE.
 */
package com.obvivex.control.phone.util;

public class ChannelConstants {
	final GlobalConstants constants;

	public ChannelConstants(GlobalConstants constants) {
		super();
		this.constants = constants;
	}

	public static final String CHANNEL_CCTV = "CCTV";
	public static final String CHANNEL_SATELLETE = "SATELLITE";
	public static final String CHANNEL_PLACE = "PLACE";
}
