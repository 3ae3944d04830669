// Stands in for the Kwai ad SDK's service locator (com.kuaishou.commercial.utility.ioc), which no registry
// serves: only the members the app calls. The SDK's init hands it the application context.
package com.kuaishou.commercial.utility.ioc;

import android.content.Context;

public final class ServiceManager {
    private static Context context;

    private ServiceManager() {
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}
