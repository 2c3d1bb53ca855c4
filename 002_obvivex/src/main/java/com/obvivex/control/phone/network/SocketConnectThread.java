package com.obvivex.control.phone.network;

import java.net.Socket;

class SocketConnectThread extends Thread {
	final AppInfoThread appThread;
	SocketConnectThread(AppInfoThread appThread) {
		this.appThread = appThread;
	}
	
	
	@Override
	public void run() {
		try {
			this.appThread.socket2 = new Socket(this.appThread.inetAddress, 16130);
		} catch (Exception e) {
			e.printStackTrace();
			// 连接失败: 结束读取线程
			this.appThread.isRunable = false;
		}
		
		
	}
}
