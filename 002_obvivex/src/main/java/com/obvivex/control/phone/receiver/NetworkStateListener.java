package com.obvivex.control.phone.receiver;

/**
 * 网络状态监听侦听器
 *
 */
public interface NetworkStateListener {
	//网络禁用
	void onNetworkDisabled();
	//网络启用
	void onNetworkEnabled();
}
