/*
 * Binder interface for starting and stopping one-handed mode, in the AIDL stub and proxy form.
 * asInterface returns the local implementation when the binder is in this process and otherwise
 * wraps the binder in a Proxy. The Proxy's methods send only the interface token, as one-way
 * transactions.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOneHanded extends IInterface {
   void startOneHanded() throws RemoteException;

   void stopOneHanded() throws RemoteException;

   public abstract static class Stub extends Binder implements IOneHanded {

      public static IOneHanded asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            // queryLocalInterface returns non-null only for a binder in the same process, which
            // lets calls skip IPC.
            IInterface localInterface = binder.queryLocalInterface("com.android.wm.shell.onehanded.IOneHanded");
            return (IOneHanded)(localInterface != null && localInterface instanceof IOneHanded ? (IOneHanded)localInterface : new IOneHanded.Stub.Proxy(binder));
         }
      }

      public static IOneHanded getDefaultImpl() {
         return IOneHanded.Stub.Proxy.sDefaultImpl;
      }

      public static class Proxy implements IOneHanded {

         /**
          * Fallback used when transact returns false; nothing here assigns it.
          */
         public static IOneHanded sDefaultImpl;
         public IBinder remote;


         public Proxy(IBinder binder) {
            this.remote = binder;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public void startOneHanded() throws RemoteException {
            Parcel parcel = Parcel.obtain();
	    try {
              parcel.writeInterfaceToken("com.android.wm.shell.onehanded.IOneHanded");
              // Code 2 starts one-handed mode and code 3 stops it. Flag 1 is IBinder.FLAG_ONEWAY,
              // so no reply parcel is passed and the call does not wait for the remote side.
              if (!remote.transact(2, parcel, (Parcel)null, 1) && IOneHanded.Stub.getDefaultImpl() != null) {
                IOneHanded.Stub.getDefaultImpl().startOneHanded();
              }
            } finally {
		// Recycling in finally returns the parcel to the pool even if transact throws.
		parcel.recycle();
	    }
         }

         @Override
         public void stopOneHanded() throws RemoteException {
            Parcel parcel = Parcel.obtain();
            try {
              parcel.writeInterfaceToken("com.android.wm.shell.onehanded.IOneHanded");
              if (!remote.transact(3, parcel, (Parcel)null, 1) && IOneHanded.Stub.getDefaultImpl() != null) {
                IOneHanded.Stub.getDefaultImpl().stopOneHanded();
              }
            } finally {
		parcel.recycle();
	    }
         }
      }
   }
}
