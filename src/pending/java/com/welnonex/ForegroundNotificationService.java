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
        return this.buildCustomNotification(
                PendingIntent.getActivity(
                    this, 
                    TypeCode.Idle.INSTANCE.getCode(), 
                    new Intent(this, ServiceClassProvider.class).setAction(TypeCode.Idle.INSTANCE.getLabel()).setFlags(268435456), 
                    335544320), 
                PendingIntent.getActivity(
                    this, 
                    TypeCode.Paused.INSTANCE.getCode(), 
                    new Intent(this, ServiceClassProvider.class).setAction(TypeCode.Paused.INSTANCE.getLabel()).setFlags(268435456), 
                    335544320), 
                PendingIntent.getService(
                    this, 
                    TypeCode.Loading.INSTANCE.getCode(), 
                    new Intent(this, ForegroundNotificationService.class).setAction(TypeCode.Loading.INSTANCE.getLabel()), 
                    201326592));
    }
}
