/*
 * Bundle key strings for an app list and its type, kind, title and sort order; each value equals
 * its constant name except BUNDLE, which is APPLIST.
 */
package com.obvivex.control.phone.util;

public class BundleKeys {
	final GlobalConstants constants;
	public BundleKeys(GlobalConstants constants) {
		super();
		this.constants = constants;
	}
	public static final String BUNDLE = "APPLIST";
	public static final String TPYE = "TPYE";
	public static final String KIND = "KIND";
	public static final String TITLE = "TITLE";
	public static final String ORDER_BY = "ORDER_BY";
}
