// Stands in for com.android.quickstep.RecentsActivity (quickstep's overview activity when another app is the home
// screen; the launcher host, not served by the registries): an activity whose overview panel is a fallback
// recents view.
package com.android.quickstep;

import android.app.Activity;
import android.view.View;

import com.android.quickstep.fallback.FallbackRecentsView;

public class RecentsActivity extends Activity {

    private FallbackRecentsView overviewPanel;

    /** The overview panel, made on first use. */
    public View getOverviewPanel() {
        if (overviewPanel == null) {
            overviewPanel = new FallbackRecentsView(this);
        }
        return overviewPanel;
    }
}
