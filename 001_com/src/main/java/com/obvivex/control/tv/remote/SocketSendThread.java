/*
 * Sends outgoing protocol strings as UDP datagrams to every phone address saved in AppInfoDao. It
 * is a HandlerThread that implements Handler.Callback: handleMessage takes a Message whose data
 * bundle holds a "protocol" string. The socket is bound to local port 15043, and packets go to the
 * same port on each phone. The text "end" closes the socket instead of sending.
 */
package com.obvivex.control.tv.remote;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.obvivex.control.tv.MainApplication;
import com.obvivex.control.tv.db.AppInfoDao;
import com.obvivex.control.tv.util.ConsoleLogger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.List;

public class SocketSendThread extends HandlerThread  implements Handler.Callback{ 

	private static final int SEND_PORT = 15043;
	DatagramSocket socket;
	/**
	 * Shared instance; after the first call getInstance ignores the name and context it is given.
	 */
	public static SocketSendThread socketThread;
	public Context context;
	public SocketSendThread(String name,Context context) {
		super(name);
		try {
			// If binding fails, the exception is only printed and socket stays null.
			socket = new DatagramSocket( SEND_PORT );
			this.context = context;
		} catch (SocketException e) {
			e.printStackTrace();
		}
	}
	
	public static SocketSendThread getInstance(String name,Context context){
		if(socketThread==null){
			socketThread = new SocketSendThread(name,context);
		}
		return socketThread;
	}

	public void send() {
	}

	
	public void startSocketThread(){
		// Starts the shared thread only when it is not already running.
		if(socketThread!=null&&!socketThread.isAlive()){
			socketThread.start();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		String message = "";
		message = msg.getData().getString("protocol");
		if (message.equals("end")){
			socket.close();
		}else{
			// Encoded with the platform default charset.
			byte[] data = message.getBytes();
			InetAddress serverAddr = null;
			MainApplication.getApplication();
			List<String> ipadressList = AppInfoDao.getInstance(MainApplication.getContext()).getAppInfos();
			ConsoleLogger.i("ipadressList.size():"+ipadressList.size());
			if(ipadressList!=null&&ipadressList.size()>0){
				for(int j = 0; j < ipadressList.size(); j++){
					try {
						serverAddr = InetAddress.getByName(ipadressList.get(j));
						ConsoleLogger.i("*TVSocketSendMsg*",data.toString()+serverAddr);
						DatagramPacket packet = new DatagramPacket(data, data.length, serverAddr, SEND_PORT);
						socket.send(packet);
						// Sleeps 500 ms after each address, so three saved phones hold this thread
						// for about 1.5 s, and later messages wait behind it.
						sleep(500);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return true;
	}
}
