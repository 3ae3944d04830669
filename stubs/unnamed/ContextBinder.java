// Stands in for libsu's RootService.bind (com.github.topjohnwu.libsu, served by no registry): binds the service the
// intent names; with no root process here, it is bound in the app's own process.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.Intent;

public final class ContextBinder {
    private ContextBinder() {
    }

    public static void bind(Intent intent, ServiceConnection connection) {
        AppContext.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
