/*
 * Thread that opens a non-blocking SocketChannel to the given address and port, and publishes both
 * the channel and the outcome through AdbControl's static fields.
 */
package com.obvivex.control.phone.input;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

class SocketConnectThread extends Thread{
	private final InetAddress address;
	private final int port;
	
	SocketConnectThread(InetAddress hostIP , int hostPort) {
		this.address = hostIP;
		this.port = hostPort;
	}

	@Override
	public void run() {
		try {
			AdbControl.socket = SocketChannel.open();
			// In non-blocking mode, connect may return before the connection completes, so
			// connected only reports that no IOException was thrown.
			AdbControl.socket.configureBlocking(false);
			AdbControl.socket.connect(new InetSocketAddress(address, port));
			AdbControl.connected = true;
		} catch (IOException e) {
			e.printStackTrace();
			AdbControl.connected = false;
		}
	}
	
}
