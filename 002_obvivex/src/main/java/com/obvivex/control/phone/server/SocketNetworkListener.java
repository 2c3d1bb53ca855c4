package com.obvivex.control.phone.server;

import com.obvivex.control.phone.receiver.NetworkStateListener;
import com.obvivex.control.phone.util.Log2;

/**
 * 
 * @ClassName: SocketNetworkListener
 * @Description:网络侦听器
 * 
 */
class SocketNetworkListener implements NetworkStateListener {
    
    /**
     * SocketService
     */
    final SocketService service;

    /**
     * 
     * <p>
     * 构造
     * </p>
     * 
     * @param service SocketService服务
     */
    SocketNetworkListener(SocketService service) {
        this.service = service;
    }

    /**
     * @Title: onNetworkDisabled
     * @Description:网络禁用
     * @return void
     */
    @Override
    public void onNetworkDisabled() {
        // Only logs. Losing the network does not stop or restart the socket thread here.
        Log2.infoWithTag("*SocketService*", "网络断开");
    }

    /**
     * @Title: onNetworkEnabled
     * @Description:网络启用
     * @return void
     */
    @Override
    public void onNetworkEnabled() {
        // Only logs. NetworkStateReceiver has already updated the host address before calling
        // this.
        Log2.infoWithTag("*SocketService*", "网络连接");
    }
}
