package com.obvivex.control.tv.model;

import android.graphics.drawable.Drawable;

/**
 * One app found during a cache scan.
 */
public class CacheAppInfo {
 public String appname;      //app名
 public String packname;     //app 包名
 /**
  * Cache size of this app.
  */
 public long cachesize;      //app 缓存大小
 public Drawable icon;
}
