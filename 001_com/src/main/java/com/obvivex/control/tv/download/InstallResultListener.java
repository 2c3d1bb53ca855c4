/*
 * Turns the four install outcomes into actions on the shared download manager, and each outcome
 * first clears its isDownloadNow flag. Offline and device-not-found act the same way: they open
 * the installer, request the next task with 500 and remove the float window, but only when
 * appBaseInfo is set. Failure always posts message 7, deletes the file and requests the next task
 * with 1000. Success only posts message 6.
 */
package com.obvivex.control.tv.download;

import com.obvivex.control.tv.listener.InstallStatusListener;
import com.obvivex.control.tv.util.ConsoleLogger;

class InstallResultListener implements InstallStatusListener {
 
 final DownLoadApkManager installer;

 InstallResultListener( DownLoadApkManager apkInstaller )
 {
  installer = apkInstaller;
 }

 @Override
 public void deviceNotFound()
 {
  installer.isDownloadNow = false;
  if ( installer.appBaseInfo != null )
  {
   ConsoleLogger.info( "install apk offine:" + installer.appBaseInfo.app_title );
   installer.openInstaller();
   installer.handlerMsgData( "继续下一个任务", 3, 500 );
   installer.removeFloatWindow();
  }
 }

 @Override
 public void failure()
 {
  installer.isDownloadNow = false;
  if ( installer.appBaseInfo != null )
  {
   ConsoleLogger.info( "install apk failure:" + installer.appBaseInfo.app_title );
  }
  // Removing any pending 7 before sending keeps at most one such message queued from here.
  installer.mHandler.removeMessages( 7 );
  installer.mHandler.sendEmptyMessage( 7 );
  installer.deleteApkFile();
  installer.handlerMsgData( "继续下一个任务", 3, 1000 );
 }

 @Override
 public void offine()
 {
  installer.isDownloadNow = false;
  if ( installer.appBaseInfo != null )
  {
   ConsoleLogger.info( "install apk offine:" + installer.appBaseInfo.app_title );
   installer.openInstaller();
   installer.handlerMsgData( "继续下一个任务", 3, 500 );
   installer.removeFloatWindow();
  }
 }

 @Override
 public void success()
 {
  installer.isDownloadNow = false;
  if ( installer.appBaseInfo != null )
  {
   ConsoleLogger.info( "install apk success:" + installer.appBaseInfo.app_title );
  }
  installer.mHandler.removeMessages( 6 );
  installer.mHandler.sendEmptyMessage( 6 );
 }

}
