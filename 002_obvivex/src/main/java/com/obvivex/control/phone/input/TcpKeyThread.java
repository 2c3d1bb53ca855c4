/*
 * Thread that connects to port 5555 of the host with a two-second timeout, writes the text form of
 * one fixed key-down event for the left D-pad key, and closes the socket.
 */
package com.obvivex.control.phone.input;

import android.view.KeyEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpKeyThread extends Thread{
	private String extra;
	
	//socket链接主机
	private String host;
	private Socket socket;
	public OutputStream outputStream = null;
	
	//接收数据缓冲区
	private byte[] buffer =new byte[4*1030];
	
	public TcpKeyThread(String ip ,String extra) {
		this.extra = extra;
		this.host = ip;
	}
	
	@Override
	public void run() {
		// The thread was created without a Runnable target, so this call does nothing.
		super.run();
		socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(host, 5555),2000);
			KeyEvent mKeyEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0);
			
			String text = mKeyEvent.toString();
			// getBytes uses the platform default charset.
			byte[] messsage = text.getBytes();
			
			outputStream = socket.getOutputStream();
			outputStream.write(messsage);
			outputStream.flush();
			
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing in finally covers both a failed connect and a failed write.
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
}
