package com.obvivex.control.phone.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.listener.DeviceListener;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.DeviceInfo;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.List;

public class BroadcastReceiveThread extends Thread{

	private static final String LOG_TAG = "=BroadcastReceiveThread=";
	private static final int BROADCAST_PORT = 16120;
	public DatagramSocket socket = null;
	public Context context;
	public boolean isSocketClose = true;
	public Handler mHandler = new BroadcastHandler(this);
	public boolean isAppinfo = false;
	
	public BroadcastReceiveThread(Context context) {
		this.context = context;
	}
	
	@Override
	public void run() {
		try {
			this.socket = new DatagramSocket(BROADCAST_PORT);
			socket.setReuseAddress(true);
		} catch (SocketException e1) {
			e1.printStackTrace();
		}
		while (socket != null && !this.socket.isClosed()) {
			byte[] buf = new byte[1024];
			DatagramPacket dp = new DatagramPacket(buf, buf.length);
			try {
				this.socket.receive(dp);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			if (this.isSocketClose ) {
				String deviceInfo = new String(dp.getData(), dp.getOffset(), dp.getLength());
				this.handlerData(1,deviceInfo);
			}else{
				break;
			}
		}
	}
	
	
	public void handlerData(int handWhat ,String deviceIP){
		Message msg = new Message();
		msg.what = handWhat;
		msg.obj = deviceIP;
		mHandler.sendMessage(msg);
	}

	public void nativeAllDeviceInfo(DeviceInfo deviceInfo){
		List<DeviceListener> infoListeners = ListenerManager.getInstance().getDeviceListeners();
		for (DeviceListener deviceListener : infoListeners) {
			synchronized (deviceListener) {
				deviceListener.onBackDevice(deviceInfo);
			}
		}
	}
	
	public void closeSocket(){
		if (this.socket != null) {
			this.isSocketClose = true;
			this.socket.close();
		}
	}
	
}
