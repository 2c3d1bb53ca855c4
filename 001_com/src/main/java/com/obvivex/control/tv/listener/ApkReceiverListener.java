/*
 * Callbacks for package install and uninstall notices, each given one string.
 */
package com.obvivex.control.tv.listener;

public interface ApkReceiverListener
{
 public void receiverInstallApk( String data );

 public void receiverUnstallApk( String pname );
}
