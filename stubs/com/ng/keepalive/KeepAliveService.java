// Stands in for com.ng.keepalive.KeepAliveService, the base service of an outside keep-alive SDK that no
// registry serves: it runs its subclass as a foreground service with the notification the subclass builds,
// and tells whether one is running.
package com.ng.keepalive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public abstract class KeepAliveService extends Service {
    private static final String CHANNEL_ID = "keep_alive";
    private static final int NOTIFICATION_ID = 1001;
    private static volatile boolean running;

    public static boolean isActive() {
        return running;
    }

    public static boolean isRunning() {
        return running;
    }

    /** The ongoing notification the service shows while it runs. */
    public abstract Notification buildNotification();

    /** An ongoing notification opening content, with two actions: open and pause. */
    public Notification buildCustomNotification(PendingIntent content, PendingIntent open, PendingIntent pause) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        return builder.setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentIntent(content)
                .setOngoing(true)
                .addAction(new Notification.Action.Builder(null, "Open", open).build())
                .addAction(new Notification.Action.Builder(null, "Pause", pause).build())
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Ongoing", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(NOTIFICATION_ID, buildNotification());
        running = true;
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
