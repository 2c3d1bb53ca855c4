/*
 * Declares the three remote calls that IRemoteService$Stub serves in the receiving process and
 * IRemoteService$Stub$Proxy forwards over Binder.
 */
package android.content.pm;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {

	public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString)
			throws RemoteException;

	public int getPid() throws RemoteException;

	public java.lang.String getName() throws RemoteException;
}
