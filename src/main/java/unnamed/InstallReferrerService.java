/*
 * Binder interface with a single call that takes a Bundle and returns a Bundle. asInterface
 * returns the in-process implementation that queryLocalInterface finds under the descriptor, and
 * otherwise wraps the binder in Proxy2, which writes the request bundle, sends it and reads a
 * Bundle from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends com.google.android.a.b implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A local object that does not implement this interface still gets a Proxy2.
            return iInterface instanceof InstallReferrerService ? (InstallReferrerService) iInterface : new Proxy2(iBinder);
        }

        public static class Proxy2 extends com.google.android.a.a implements InstallReferrerService {
            public Proxy2(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel data = a();
                com.google.android.a.c.b(data, bundle);
                Parcel reply = b(data);
                Bundle bundle2 = com.google.android.a.c.a(reply, Bundle.CREATOR);
                // The reply parcel is recycled only after the Bundle has been read from it, so it
                // must not be touched afterwards.
                reply.recycle();
                return bundle2;
            }
        }
    }
}
