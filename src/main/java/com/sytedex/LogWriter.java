/*
 * Action activity that passes each action string to PageTracker.startTracking and reports
 * RedPointNotification as its service class.
 */
package com.sytedex;

import com.axi.l.BaseActionActivity;
import com.app.ui.RedPointNotification;

import unnamed.PageTracker;

public final class LogWriter extends BaseActionActivity {
    @Override
    public void handleAction(String str) {
        PageTracker.INSTANCE.startTracking(str);
    }

    @Override
    public Class<?> getServiceClass() {
        return RedPointNotification.class;
    }
}
