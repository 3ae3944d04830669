/*
 * Binder interface for starting-window notifications. The Stub registers itself under its
 * descriptor and answers interface queries with that descriptor. For its one call code it checks
 * the caller's interface token, then reads three ints as windowId, windowType and taskId and
 * dispatches them to onStartingWindow.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStartingWindowListener extends IInterface {

    void onStartingWindow(int windowId, int windowType, int taskId);

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IStartingWindowListener {
        private static final String DESCRIPTOR = "com.android.wm.shell.startingsurface.IStartingWindowListener";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onStartingWindow) {
                data.enforceInterface(DESCRIPTOR);
                // The arguments are read in the same order the caller wrote them, and nothing is
                // written to reply, so the call returns no result.
                this.onStartingWindow(data.readInt(), data.readInt(), data.readInt());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final int TRANSACTION_onStartingWindow = (IBinder.FIRST_CALL_TRANSACTION + 0);


    }
}
