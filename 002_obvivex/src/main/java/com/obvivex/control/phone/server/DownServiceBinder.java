/*
 * Binder returned by DownService.onBind; getService gives a local client the DownService itself,
 * so it can call downFile directly.
 */
package com.obvivex.control.phone.server;

import android.os.Binder;

/**
 * <b>DownServiceBinder.java</b>
 * <p>
 * 下载服务绑定
 * </p>
 */
public class DownServiceBinder extends Binder {

    final DownService service;

    public DownServiceBinder(DownService service) {
        this.service = service;
    }

    public DownService getService() {
        return service;
    }

}
