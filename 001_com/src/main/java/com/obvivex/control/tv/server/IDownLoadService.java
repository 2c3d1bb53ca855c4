/*
 * Empty interface extending IInterface, implemented by DownLoadServiceStub.
 */
package com.obvivex.control.tv.server;

import android.os.IInterface;

public interface IDownLoadService extends IInterface {

}
