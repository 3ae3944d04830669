/*
 * Builds the notification for KeepAliveService from two PendingIntents: an activity intent to
 * ServiceClassProvider carrying the Code1 action, passed as both of the first two arguments, and a
 * service intent back to this class carrying the Code3 action.
 */
package com.app.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.ng.keepalive.KeepAliveService;
import com.pelnotia.ServiceClassProvider;

import unnamed.TypeCode;

/** The main screen's ongoing notification (HomeFragment keeps it running): tapping it opens the main screen. */
public final class RedPointNotification extends KeepAliveService {
    @Override
    public Notification buildNotification() {
        // The distinct request codes keep the two PendingIntents apart; FLAG_UPDATE_CURRENT
        // refreshes a matching one in place, and FLAG_IMMUTABLE stops receivers from altering it.
        PendingIntent open = PendingIntent.getActivity(
                this,
                TypeCode.Code1.INSTANCE.getCode(),
                new Intent(this, ServiceClassProvider.class).setAction(TypeCode.Code1.INSTANCE.getLabel()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return this.buildCustomNotification(
                open,
                open,
                PendingIntent.getService(
                        this,
                        TypeCode.Code3.INSTANCE.getCode(),
                        new Intent(this, RedPointNotification.class).setAction(TypeCode.Code3.INSTANCE.getLabel()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
