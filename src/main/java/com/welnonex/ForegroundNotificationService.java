/*
 * Supplies the keep-alive service's notification through the inherited buildCustomNotification. It
 * passes three pending intents: two open the ServiceClassProvider activity with different actions,
 * and one sends an action back to this service.
 */
package com.welnonex;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.pelnotia.ServiceClassProvider;
import com.ng.keepalive.KeepAliveService;

import unnamed.TypeCode;

public final class ForegroundNotificationService extends KeepAliveService {
    @Override
    public Notification buildNotification() {
        // Each pending intent gets its own request code and action from TypeCode, so the system
        // keeps the three apart and none replaces another. The two activity intents also set an
        // intent flag that the service intent does not.
        return this.buildCustomNotification(
                PendingIntent.getActivity(
                    this, 
                    TypeCode.Code1.INSTANCE.getCode(), 
                    new Intent(this, ServiceClassProvider.class).setAction(TypeCode.Code1.INSTANCE.getLabel()).setFlags(268435456), 
                    335544320), 
                PendingIntent.getActivity(
                    this, 
                    TypeCode.Code2.INSTANCE.getCode(), 
                    new Intent(this, ServiceClassProvider.class).setAction(TypeCode.Code2.INSTANCE.getLabel()).setFlags(268435456), 
                    335544320), 
                PendingIntent.getService(
                    this, 
                    TypeCode.Code3.INSTANCE.getCode(), 
                    new Intent(this, ForegroundNotificationService.class).setAction(TypeCode.Code3.INSTANCE.getLabel()), 
                    201326592));
    }
}
