/*
 * Binder interface with one call, addStartingWindow, which hands a listener over a binder.
 * asInterface returns the local object when the binder was created in this process and otherwise
 * wraps it in a proxy. The proxy writes the interface token and the listener's binder into a
 * parcel and makes a one-way transaction, with a shared default implementation as the fallback.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStartingWindow extends IInterface {
	
	public void addStartingWindow(IStartingWindowListener listener) throws RemoteException;
	
	abstract class StartingWindowStub extends Binder implements IStartingWindow {
		
		/**
		 * Casts a binder object into an IStartingWindow, creating a proxy if needed.
		 */
		public static IStartingWindow asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// queryLocalInterface finds an object only for a binder created in this process under
			// the same descriptor, so local calls skip parceling.
			IInterface iin = obj.queryLocalInterface("com.android.wm.shell.startingsurface.IStartingWindow");
			if (((iin != null) && (iin instanceof IStartingWindow))) {
				return (IStartingWindow) iin;
			}
			return new StartingWindowProxy(obj);
		}
		
		public static class StartingWindowProxy implements IStartingWindow {
			public StartingWindowProxy(IBinder remote) {
				this.remote = remote;
			}
			
			@Override
			public IBinder asBinder() {
				return this.remote;
			}
			
			@Override
			public void addStartingWindow(IStartingWindowListener listener) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.android.wm.shell.startingsurface.IStartingWindow");
					// A null listener is written as a null binder rather than failing here.
					data.writeStrongBinder((listener != null) ? listener.asBinder() : null);
					// FLAG_ONEWAY with a null reply parcel means the call does not wait for the
					// other side and no result or remote exception comes back.
					boolean isOK = this.remote.transact(44, data, null, Binder.FLAG_ONEWAY);
					// Falls back to the default implementation when the transaction fails
					if (!isOK && (getDefaultImpl() != null)) {
						getDefaultImpl().addStartingWindow(listener);
						return;
					}
				} finally {
					// Runs on every path, including the early return and a thrown RemoteException,
					// so the parcel is always returned to the pool.
					data.recycle();
				}
			}
			
			public IBinder remote;
			
			/**
			 * Static, so one fallback is shared by every proxy; in this code it is only read,
			 * through getDefaultImpl.
			 */
			public static IStartingWindow defaultImpl;
		}
		
		public static IStartingWindow getDefaultImpl() {
			return StartingWindowProxy.defaultImpl;
		}
	}
}
