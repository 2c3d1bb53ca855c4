/*
 * Keeps one shared SocketChannel and a connection flag. connectSocket opens the channel on a
 * helper thread and waits for that thread to finish. executeKey sends a key through adb commands
 * on a new thread.
 */
package com.obvivex.control.phone.input;

import java.net.InetAddress;
import java.nio.channels.SocketChannel;

public class AdbControl {
	
	private static final String TAG = "*ExecuteADBControl*";
	
	public static SocketChannel socket ;
	/**
	 * Written by SocketConnectThread. True means the connect call was made without an IOException.
	 */
	static volatile boolean connected = false;
		
	/**
	 * socket 连接 tv
	 * @param remoteAddress IP地址
	 * @param port 端口
	 */
	public static boolean connectSocket(InetAddress remoteAddress , int port) {
		SocketConnectThread connectThread = new SocketConnectThread(remoteAddress, port);
		connectThread.start();
		try {
			connectThread.join();
		} catch (InterruptedException e) {
			// The interrupt status is restored, and whatever connected already holds is returned.
			Thread.currentThread().interrupt();
		}
		return connected;
	}
	
	public static void executeKey(String remote_host ,int remote_keycode) {
		new AdbKeyThread(remote_host, remote_keycode).start();
	}
}
