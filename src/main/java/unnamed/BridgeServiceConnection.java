/*
 * Wraps a ServiceConnection so that a binder whose interface descriptor names the bridge is not
 * passed on; this object registers itself as that bridge's callback with the stored flags. Any
 * other binder goes to the delegate and its component name is remembered, so a later disconnect is
 * forwarded once, and only for a name the delegate was told of.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public class BridgeServiceConnection extends BridgeCallback.Stub implements ServiceConnection {
    public final ServiceConnection delegate;
    public final int bridgeFlags;

    /**
     * Set only after the delegate has received a connection. While it is null,
     * onServiceDisconnected does nothing.
     */
    public ComponentName connectedName;

    public BridgeServiceConnection(
            ServiceConnection delegate, int bridgeFlags) {
        this.delegate = delegate;
        this.bridgeFlags = bridgeFlags;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // getInterfaceDescriptor can throw RemoteException, which the outer try catches. A
            // bridge binder is consumed here and never reaches the delegate.
            if ("amirz.aidlbridge.IBridge".equals(service.getInterfaceDescriptor())) {
                BridgeService bridge = BridgeService.Stub.asInterface(service);
                try {
                    bridge.registerCallback(this, bridgeFlags);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                delegate.onServiceConnected(name, service);
                connectedName = name;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (connectedName != null) {
            // Passes the stored name rather than the argument. It is cleared afterwards, so a
            // repeated disconnect is not forwarded again.
            delegate.onServiceDisconnected(connectedName);
            connectedName = null;
        }
    }

}
