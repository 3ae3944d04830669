/*
 * Android Service that exposes a Lifecycle by forwarding its create, bind, start and destroy
 * callbacks to a ServiceLifecycleDispatcher before calling the Service superclass.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

public class LifecycleAwareService extends Service implements LifecycleOwner {
    public final ServiceLifecycleDispatcher lifecycleDispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleDispatcher.getLifecycle();
    }

    @Override
    public IBinder onBind(Intent intent) {
        this.lifecycleDispatcher.onServicePreSuperOnBind();
        // Returns no binder, so bind requests get no interface to call.
        return null;
    }

    @Override
    public void onCreate() {
        this.lifecycleDispatcher.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        this.lifecycleDispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        this.lifecycleDispatcher.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Does not call the dispatcher itself; the default Service.onStartCommand calls onStart,
        // which does, so start events are still reported once.
        return super.onStartCommand(intent, flags, startId);
    }
}
