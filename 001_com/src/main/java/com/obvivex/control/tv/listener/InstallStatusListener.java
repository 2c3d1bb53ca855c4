/*
 * The four install outcomes, which InstallResultListener implements for the download manager.
 */
package com.obvivex.control.tv.listener;

public interface InstallStatusListener
{
 public void deviceNotFound();

 public void failure();

 public void offine();

 public void success();
}
