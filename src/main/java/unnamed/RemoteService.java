/*
 * Binder IPC contract for four calls, ping, pause, stop and bind, in the shape of a generated AIDL
 * interface. Stub is the service side: onTransact checks the interface token and dispatches each
 * transaction code to the matching method. Proxy2 is the client side: each method writes the token
 * and arguments into a Parcel, transacts with the same code, and falls back to a process-wide
 * default implementation when transact returns false. asInterface hands back a local object
 * directly when one is attached to the binder and otherwise wraps the binder in a Proxy2.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    void ping() throws RemoteException;

    void pause() throws RemoteException;

    void stop() throws RemoteException;

    IBinder bind(Intent intent) throws RemoteException;

    public abstract class Stub extends Binder implements RemoteService {
        private static final String DESCRIPTOR = "";
        /**
         * These codes must match the literal codes 1 to 4 that Proxy2 passes to transact for the
         * same methods.
         */
        static final int TRANSACTION_ping = 1;
        static final int TRANSACTION_bind = 2;
        static final int TRANSACTION_pause = 3;
        static final int TRANSACTION_stop = 4;

        public Stub() {
            // Attaching itself lets queryLocalInterface in the same process return this object
            // instead of a proxy.
            this.attachInterface(this, "");
        }

        /**
         * The default can be set only once: a second call throws, and a null argument is ignored
         * and returns false.
         */
        public static boolean setDefaultImpl(RemoteService impl) {
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("");
            } else if (impl != null) {
                Proxy2.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // A local object skips parceling entirely; any other binder is wrapped in a Proxy2
                // that marshals each call.
                IInterface localInterface = binder.queryLocalInterface("");
                return (RemoteService) (localInterface != null && localInterface instanceof RemoteService ? (RemoteService) localInterface : new Proxy2(binder));
            }
        }

        public static RemoteService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_ping:
                    // enforceInterface throws SecurityException when the caller's token does not
                    // match, before any method runs.
                    data.enforceInterface("");
                    // ping, pause and stop write no reply because the proxy sends them one-way
                    // with a null reply parcel.
                    this.ping();
                    return true;
                case TRANSACTION_bind:
                    data.enforceInterface("");
                    // A leading int says whether an Intent follows: nonzero means the proxy wrote
                    // one, zero means null.
                    IBinder binder = this.bind(data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null);
                    // The no-exception marker must come first because the proxy calls
                    // readException before readStrongBinder.
                    reply.writeNoException();
                    reply.writeStrongBinder(binder);
                    return true;
                case TRANSACTION_pause:
                    data.enforceInterface("");
                    this.pause();
                    return true;
                case TRANSACTION_stop:
                    data.enforceInterface("");
                    this.stop();
                    return true;
                // This fixed code is answered with a string in the reply and skips the token
                // check.
                case 1598968902:
                    reply.writeString("");
                    return true;
                default:
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy2 implements RemoteService {
            /**
             * Static fallback shared by every proxy for calls whose transact returns false; set
             * through Stub.setDefaultImpl.
             */
            public static RemoteService sDefaultImpl;
            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                this.mRemote = remote;
            }

            public void ping() throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("");
                    // Flag 1 makes this a one-way call: there is no reply parcel and the caller
                    // does not wait.
                    boolean _status = this.mRemote.transact(1, _data, (Parcel) null, 1);
                    // When transact returns false the default implementation handles the call if
                    // one is set; otherwise nothing more happens.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().ping();
                        return;
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }

            }

            public IBinder bind(Intent intent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                IBinder _result;
                try {
                    _data.writeInterfaceToken("");
                    // Writes the presence flag that onTransact reads before unparceling the
                    // Intent.
                    if (intent != null) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flags 0 make this a blocking call, so the reply carries the result.
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        // readException rethrows any exception that the service side wrote into
                        // the reply.
                        _reply.readException();
                        _result = _reply.readStrongBinder();
                        return _result;
                    }

                    // Reached only when transact returned false and a default exists; the reply
                    // parcel is not read.
                    _result = Stub.getDefaultImpl().bind(intent);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than the proxy itself.
                return this.mRemote;
            }

            public void pause() throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("");
                    // Same one-way send and fallback as ping, using code 3.
                    boolean _status = this.mRemote.transact(3, _data, (Parcel) null, 1);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().pause();
                        return;
                    }
                } finally {
                    _data.recycle();
                }

            }

            public void stop() throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("");
                    // Same one-way send and fallback as ping, using code 4.
                    boolean _status = this.mRemote.transact(4, _data, (Parcel) null, 1);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().stop();
                        return;
                    }
                } finally {
                    _data.recycle();
                }

            }
        }
    }
}
