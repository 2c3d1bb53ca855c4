/*
 * Abstract Binder base for IDownLoadService; onTransact adds no transaction codes of its own and
 * passes every call to Binder's default handling.
 */
package com.obvivex.control.tv.server;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DownLoadServiceStub extends Binder implements IDownLoadService {
	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		 return super.onTransact(code, data, reply, flags);
	}
}
