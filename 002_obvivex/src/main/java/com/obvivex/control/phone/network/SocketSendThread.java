/*
 * Message-driven UDP sender: a HandlerThread whose Handler callback is this object, so each
 * Message posted through RemoteUtils.sendMsg is sent on this thread as one datagram to
 * serverAddress. The socket is bound to the same fixed port it sends to, and both the socket and
 * the singleton are created once per process through getInstance.
 */
package com.obvivex.control.phone.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.obvivex.control.phone.util.Log2;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * udp发送线程
 *
 */
public class SocketSendThread extends HandlerThread implements Handler.Callback {

	DatagramSocket socket = null;
	private static final int SOCKET_PORT = 15123;
	public static SocketSendThread socketThread;
	InetAddress serverAddress;

	public SocketSendThread(String name) {
		super(name);
		try {
			socket = new DatagramSocket(SOCKET_PORT);
		} catch (SocketException e) {
			e.printStackTrace();
		}

	}

	public static SocketSendThread getInstance(String name) {
		if (socketThread == null) {
			socketThread = new SocketSendThread(name);
		}
		return socketThread;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Bundle b = msg.getData();
		String protocol = b.getString("protocol");
		Log2.infoWithTag("SocketThread", protocol );
		// The text "end" closes the socket instead of being sent; later sends then fail inside the
		// try and are only printed.
		if (protocol.equals("end")) {
			socket.close();
		} else {
			// Messages handled before setServerAddress has resolved an address are dropped.
			if (serverAddress != null) {
				byte[] buffer = protocol.getBytes();
				DatagramPacket packet = new DatagramPacket(buffer, buffer.length, serverAddress, SOCKET_PORT);
				try {
					socket.send(packet);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	public void startSocketThread() {
		// Checking isAlive avoids the IllegalThreadStateException a second start would raise.
		if (socketThread != null && !socketThread.isAlive()) {
			socketThread.start();
		}
	}

	public void setServerAddress(String address) {

		try {
			// May perform a DNS lookup; on failure the previous address is kept.
			serverAddress = InetAddress.getByName(address);
		} catch (UnknownHostException e1) {
			e1.printStackTrace();
		}
	}

}
