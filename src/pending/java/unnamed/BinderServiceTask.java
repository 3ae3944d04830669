/*
 * Runs once a binder arrives. It wraps the binder as the service interface, stores it in the
 * owner's state, notifies connection and sets bound to false.
 */
package unnamed;

import android.os.IBinder;

import java.util.List;

public final class BinderServiceTask extends BaseTask {
    public final IBinder binder;
    public final ServiceOwner owner;

    public BinderServiceTask(ServiceOwner owner, IBinder binder) {
        super();
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ServiceInterface service = ServiceStub.asInterface(this.binder);
        ServiceState.setService(this.owner.state, service);
        ServiceState.notifyConnected(this.owner.state);
        ServiceState.setBound(this.owner.state, false);

        // Queued tasks run only after the service is stored, so they can use it, and are then
        // cleared.
        for (Runnable runnable : (List<Runnable>) ServiceState.getPendingTasks(this.owner.state)) {
            runnable.run();
        }

        ServiceState.getPendingTasks(this.owner.state).clear();
    }
}
