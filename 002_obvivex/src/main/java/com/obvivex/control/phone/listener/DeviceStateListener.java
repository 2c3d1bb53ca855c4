package com.obvivex.control.phone.listener;

/**
 * 设备状态监听接口
 * 
 */
public interface DeviceStateListener {

	/**
	 * 检测设备连接状态的回调方法
	 * 
	 * @param isConnect
	 *            设备是否连接
	 */
	public void checkDeviceContent(boolean isConnect);

	/**
	 * 启动电视端activity的回调方法
	 * 
	 * @param isStart
	 *            是否启动
	 */
	public void startTVActivity(boolean isStart);

	/**
	 * 启动电视端服务的回调方法
	 * 
	 * @param isStart
	 *            是否启动
	 */
	public void startTVService(boolean isStart);
	
	/**
	 * 设备离线的回调方法
	 */
	public void deviceOffline();
}
