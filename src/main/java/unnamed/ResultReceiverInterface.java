/*
 * A Binder interface with a single call, send(int, Bundle). ResultReceiverStub checks the
 * interface token of incoming transactions, unpacks the arguments and calls send. asInterface
 * returns the local object when the binder lives in the same process, and otherwise wraps the
 * binder in ResultReceiverProxy. ParcelHelper reads an optional Parcelable that is written after
 * an int presence flag.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {

    /**
     * Replacing each '$' with '.' gives the dotted descriptor. Both sides must use the same
     * string, because enforceInterface and queryLocalInterface compare against it.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void send(int resultCode, Bundle resultData);

    abstract class ParcelHelper {
        public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            return readNullableParcelable(parcel, creator);
        }

        public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
            // A zero flag means null was written. Any other value means the creator can read the
            // object that follows.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }
    }

    /**
     * Base implementation of {@link ResultReceiverInterface} that dispatches
     * incoming transactions to {@link #send}.
     */
    abstract class ResultReceiverStub extends Binder implements ResultReceiverInterface {

        /**
         * Construct the stub and attach it to the interface.
         */
        public ResultReceiverStub() {
            // Registers this object under the descriptor, so that queryLocalInterface called in
            // the same process returns it directly instead of a proxy.
            attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a {@link ResultReceiverInterface},
         * generating a proxy if needed.
         */
        public static ResultReceiverInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR);
            // A binder from the same process yields the stub itself; any other binder is wrapped
            // in a new proxy.
            return iin != null && iin instanceof ResultReceiverInterface
                    ? (ResultReceiverInterface) iin : new ResultReceiverProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            String descriptor = ResultReceiverInterface.DESCRIPTOR;
            // Only user call codes have an interface token to check. System codes such as
            // INTERFACE_TRANSACTION skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // Answers a descriptor query by writing the descriptor into reply and reporting the
            // transaction as handled.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            // Only FIRST_CALL_TRANSACTION maps to send. Every other code gets Binder's default
            // handling.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // The reads follow the parcel layout: the result code first, then the presence flag
            // and the Bundle.
            this.send(data.readInt(), ParcelHelper.readParcelable(data, Bundle.CREATOR));
            return true;
        }

        public static class ResultReceiverProxy implements ResultReceiverInterface {

            public IBinder remote;

            public ResultReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void send(int resultCode, Bundle resultData) {
                // Calling send through the proxy throws UnsupportedOperationException and writes
                // nothing to remote.
                throw new UnsupportedOperationException();
            }

        }
    }
}
