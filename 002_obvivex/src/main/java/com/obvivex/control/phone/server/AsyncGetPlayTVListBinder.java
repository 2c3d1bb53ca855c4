/*
 * Binder handed to clients bound to AsyncGetPlayTVListService; it gives back the service instance
 * it was built with, so callers in the same process can invoke its methods directly.
 */
package com.obvivex.control.phone.server;

import android.os.Binder;

/**
 * @ClassName: AsyncGetPlayTVListBinder
 * @Description: AsyncGetPlayTVListService绑定服务
 */
public class AsyncGetPlayTVListBinder extends Binder {

    final AsyncGetPlayTVListService service;

    public AsyncGetPlayTVListBinder(AsyncGetPlayTVListService service) {
        this.service = service;
    }

    public AsyncGetPlayTVListService getService() {
        return service;
    }

}
