/*
 * Client side of the IRemoteService Binder interface. Each call writes the interface token and its
 * arguments into a pooled Parcel and sends them through mRemote.transact with a fixed code: getPid
 * 1, getName 2, basicTypes 3. It then rethrows any exception the remote side reported, reads the
 * result, and recycles both parcels in finally. The codes and the write order must match what
 * IRemoteService$Stub.onTransact reads.
 */
package android.content.pm;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IRemoteService$Stub$Proxy implements IRemoteService {
	private IBinder mRemote;

	IRemoteService$Stub$Proxy(IBinder remote) {
		mRemote = remote;
	}

	public IBinder asBinder() {
		return mRemote;
	}

	public String getInterfaceDescriptor() {
		return "android.content.pm.IRemoteService";
	}

	public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("android.content.pm.IRemoteService");
			_data.writeInt(anInt);
			_data.writeLong(aLong);
			// Booleans travel as an int, 1 or 0, and the stub turns any nonzero int back into
			// true.
			_data.writeInt(((aBoolean) ? (1) : (0)));
			_data.writeFloat(aFloat);
			_data.writeDouble(aDouble);
			_data.writeString(aString);
			// Flags 0 makes this a blocking two-way call, so the reply parcel is filled before
			// transact returns.
			mRemote.transact(3, _data, _reply, 0);
			// This must run before any result is read: it consumes the status the stub writes with
			// writeNoException, or throws the exception the remote side reported.
			_reply.readException();
		} finally {
			// Recycling in finally returns both parcels to the pool even when transact or
			// readException throws.
			_reply.recycle();
			_data.recycle();
		}
	}

	public int getPid() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("android.content.pm.IRemoteService");
			mRemote.transact(1, _data, _reply, 0);
			_reply.readException();
			int _result = _reply.readInt();
			return _result;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	public String getName() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("android.content.pm.IRemoteService");
			mRemote.transact(2, _data, _reply, 0);
			_reply.readException();
			String _result = _reply.readString();
			return _result;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
