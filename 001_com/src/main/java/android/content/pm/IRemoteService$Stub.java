/*
 * Server side of IRemoteService: subclasses implement the three calls, and onTransact turns each
 * incoming Binder code back into a method call. For each call it checks the interface token, reads
 * the arguments in the order the proxy wrote them, and writes a no-exception marker plus any
 * result. Callers holding an IBinder enter through asInterface, which returns either the local
 * object or a proxy.
 */
package android.content.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IRemoteService$Stub extends Binder implements IRemoteService {
	private static final String DESCRIPTOR = "android.content.pm.IRemoteService";
	/**
	 * The switch and the proxy use the literals 1 to 3, not these fields, so any change here must
	 * be mirrored there by hand.
	 */
	static final int TRANSACTION_basicTypes = 3;
	static final int TRANSACTION_getName = 2;
	static final int TRANSACTION_getPid = 1;

	public IRemoteService$Stub() {
		// Registering under the descriptor lets queryLocalInterface in asInterface return this
		// object directly to callers in the same process.
		attachInterface(this, "android.content.pm.IRemoteService");
	}

	public static IRemoteService asInterface(IBinder obj) {
		IInterface iin = null;
		// A null binder gives a null result rather than a proxy.
		if (obj == null)
			iin = null;
		else {
			iin = obj.queryLocalInterface("android.content.pm.IRemoteService");
			// A binder from another process yields null from queryLocalInterface, so it is wrapped
			// in a proxy that marshals every call.
			if (!(iin != null && iin instanceof IRemoteService)) {
				iin = new IRemoteService$Stub$Proxy(obj);
			}

		}

		return (IRemoteService) iin;
	}

	public IBinder asBinder() {
		return this;
	}

	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		// This code only answers with the descriptor string, without checking a token, so a client
		// can ask which interface the binder implements.
		case 1598968902:

			reply.writeString("android.content.pm.IRemoteService");

			return true;
		case 1:

			data.enforceInterface("android.content.pm.IRemoteService");

			int _result = getPid();

			reply.writeNoException();

			reply.writeInt(_result);

			return true;
		case 2:

			data.enforceInterface("android.content.pm.IRemoteService");

			String _result1 = getName();

			reply.writeNoException();

			reply.writeString(_result1);

			return true;
		case 3:

			data.enforceInterface("android.content.pm.IRemoteService");

			// Reads follow the proxy's write order exactly (int, long, boolean as int, float,
			// double, string); swapping two reads would misread every later field.
			int _arg0 = data.readInt();

			long _arg1 = data.readLong();

			boolean _arg2 = data.readInt() != 0;

			float _arg3 = data.readFloat();

			double _arg4 = data.readDouble();

			String _arg5 = data.readString();

			basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);

			reply.writeNoException();

			return true;
		}

		// Codes other than 1 to 3 and the descriptor query fall through to Binder's default
		// handling.
		return super.onTransact(code, data, reply, flags);
	}
}
