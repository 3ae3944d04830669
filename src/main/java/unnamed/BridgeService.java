/*
 * Client side of a binder interface: Stub.asInterface hands back the in-process object when the
 * binder's local interface matches DESCRIPTOR, and otherwise wraps the binder in a Proxy. The
 * proxy's registerCallback writes the interface token, the callback's binder and the flags into
 * one parcel. It sends them as a single transaction and rethrows any exception the remote side
 * wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A bridge service ("amirz.aidlbridge.IBridge") that connects to a service for its caller and reports through a
 * BridgeCallback.
 */
public interface BridgeService extends IInterface {
    String DESCRIPTOR = "amirz.aidlbridge.IBridge";

    void registerCallback(BridgeCallback callback, int flags) throws RemoteException;

    abstract class Stub {
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;

        /** The bridge behind the binder: the local object when in this process, else a proxy. */
        public static BridgeService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof BridgeService) {
                return (BridgeService) local;
            }
            return new Proxy(binder);
        }
    }

    class Proxy implements BridgeService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void registerCallback(BridgeCallback callback, int flags) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // A null callback travels as a null binder.
                data.writeStrongBinder(callback == null ? null : callback.asBinder());
                data.writeInt(flags);
                // Flags 0 means the call is not one-way, so transact blocks until the reply is
                // filled.
                remote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when transact throws.
                reply.recycle();
                data.recycle();
            }
        }
    }
}
