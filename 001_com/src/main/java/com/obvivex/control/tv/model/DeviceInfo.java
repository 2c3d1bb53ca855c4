/*
 * Serializable device description whose identity is its MAC address alone; IP, manufacturer and
 * name play no part in equality or hashing.
 */
package com.obvivex.control.tv.model;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String ipAddress;
	public String macAddress;
	public String manufacturer;
	public String deviceName;

	/**
	 * macAddress must be non-null here and in hashCode, since both call methods on it.
	 */
	@Override
	public boolean equals(Object o) {
		return this == o
				|| (o instanceof DeviceInfo && macAddress
						.equals(((DeviceInfo) o).macAddress));
	}

	@Override
	public int hashCode() {
		return macAddress.hashCode();
	}
}
