/*
 * Binder interface for two callbacks, connected and disconnected, each naming a component. The
 * Stub attaches itself under DESCRIPTOR, so queryLocalInterface with that string returns the
 * object itself. onTransact unpacks incoming parcels by transaction code into the two methods and
 * replies with no exception.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback a bridge service calls back through ("amirz.aidlbridge.IBridgeCallback"): the connection to the
 * service behind the bridge was made or lost.
 */
public interface BridgeCallback extends IInterface {
    /**
     * Every transaction must carry this token. Caller and stub must use the exact same string, or
     * enforceInterface rejects the call.
     */
    String DESCRIPTOR = "amirz.aidlbridge.IBridgeCallback";

    void onServiceConnected(ComponentName name, IBinder service) throws RemoteException;

    void onServiceDisconnected(ComponentName name) throws RemoteException;

    /** The local side: unpacks the bridge's calls. */
    abstract class Stub extends Binder implements BridgeCallback {
        /**
         * The calling side must use the same numbers: connected is FIRST_CALL_TRANSACTION and
         * disconnected the next code.
         */
        static final int TRANSACTION_onServiceConnected = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onServiceDisconnected = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a Binder descriptor query by writing DESCRIPTOR to the reply.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onServiceConnected:
                    data.enforceInterface(DESCRIPTOR);
                    // The read order must match the writer's: the component name first, then the
                    // service binder.
                    onServiceConnected(ComponentName.readFromParcel(data), data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onServiceDisconnected:
                    data.enforceInterface(DESCRIPTOR);
                    onServiceDisconnected(ComponentName.readFromParcel(data));
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not handled above go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
