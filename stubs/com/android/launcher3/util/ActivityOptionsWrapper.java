// Stands in for Launcher3's ActivityOptionsWrapper (the launcher host, not served by the registries): the options
// an item is started with, handed on as a bundle.
package com.android.launcher3.util;

import android.app.ActivityOptions;
import android.os.Bundle;

public class ActivityOptionsWrapper {
    public final ActivityOptions options;

    public ActivityOptionsWrapper(ActivityOptions options) {
        this.options = options;
    }

    /** The options as a bundle (toBundle). */
    public Bundle a() {
        return options.toBundle();
    }
}
