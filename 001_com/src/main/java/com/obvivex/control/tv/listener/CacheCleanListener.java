/*
 * Callbacks for a cache scan and cleanup: one for each app entry and size found, one for the final
 * total, and boolean results for clearing and for killing processes.
 */
package com.obvivex.control.tv.listener;

import com.obvivex.control.tv.model.CacheAppInfo;

public interface CacheCleanListener {
  //搜索缓存数据
	public void scanCacheAppinfo(CacheAppInfo appinfo);
  //扫描缓存大小成功
	public void scanCacheAppSize(long size);
  //扫描完成回调成功
	public void scanCacheAppSuccess(boolean isscansuccess,long cacheTotalMemory);
  //清理缓存成功
	public void clearCacheAppSuccess(boolean isclearcachesucess);
  //清除进程成功
	public void killProcessSuccess(boolean iscleansucess);
}
