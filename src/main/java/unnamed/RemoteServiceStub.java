package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The binder interface of the root helper service (BindableService), as ServiceBinder receives it. */
public interface RemoteServiceStub extends IInterface {

    /** The service side: a binder that is the interface itself. */
    abstract class Stub extends Binder implements RemoteServiceStub {
        /** The interface of a bound service's binder: the binder itself when it is in this process. */
        public static RemoteServiceStub asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(RemoteServiceStub.class.getName());
            if (local instanceof RemoteServiceStub) {
                return (RemoteServiceStub) local;
            }
            return () -> binder;
        }

        public Stub() {
            attachInterface(this, RemoteServiceStub.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
