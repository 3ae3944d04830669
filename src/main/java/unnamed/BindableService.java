package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The root helper service ServiceBinder binds: it answers with its RemoteServiceStub binder. */
public class BindableService extends Service {
    private final RemoteServiceStub.Stub binder = new RemoteServiceStub.Stub() {
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
