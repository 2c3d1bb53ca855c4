/*
 * Holds one app's display name, package name, cache size and icon.
 */
package com.obvivex.control.phone.model;

import android.graphics.drawable.Drawable;

public class AppCacheItem {

	public String appname;
    public String packname;
    public long cachesize;
    public Drawable icon;
}
