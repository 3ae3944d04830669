// Stands in for com.android.quickstep.fallback.FallbackRecentsView (quickstep's overview in RecentsActivity; the
// launcher host, not served by the registries): the overview with no tasks; going home starts the home screen.
package com.android.quickstep.fallback;

import android.content.Context;
import android.content.Intent;

import com.android.quickstep.views.c;

public class FallbackRecentsView extends c {

    public FallbackRecentsView(Context context) {
        super(context);
    }

    /** Leaves the overview for the home screen (startHome). */
    public void startHome() {
        getContext().startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
