package com.obvivex.control.phone.util;

/**
 * <b>LocalLoginKeys.java</b>
 * 
 * <p>
 * 记住本地登陆
 * </p>
 */
public class LocalLoginKeys {
	/**
	 * Preference key under which the choice to remember the local login is stored.
	 */
	public static final String LOCAL_LOGIN_KEY = "LOCAL_LOGIN";

	final GlobalConstants owner;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            GlobalConstants
	 */
	public LocalLoginKeys(GlobalConstants owner) {
		this.owner = owner;
	}

}
