/*
 * Extends TextClock to pass events on to the BroadcastReceivers and ContentObservers it keeps. A
 * single ConsumerBroadcastReceiver is registered off the main thread. Each intent it receives goes
 * to every stored receiver, which runs on its own Handler. SettingsCache changes go to every
 * stored observer with a fixed settings Uri. After release(), both paths drop events.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.ArrayMap;
import android.widget.TextClock;

import com.android.launcher3.util.SettingsCache;

import java.util.ArrayList;
import java.util.List;

public class ClockWithReceivers extends TextClock implements SettingsCache.OnChangeListener {

    /**
     * The helper is also the lock that guards the receivers map.
     */
    private final ConsumerBroadcastReceiver broadcastHelper =
            new ConsumerBroadcastReceiver(this::dispatchBroadcast);
    private final ArrayMap<BroadcastReceiver, Handler> receivers = new ArrayMap<>();
    private final List<ContentObserver> observers = new ArrayList<>();
    private final Uri settingUri = Settings.System.getUriFor(
            XorCipher.decodeToString(new byte[]{}, new byte[]{}));

    private final Context context;
    private boolean attached = false;
    private boolean released = false;

    public ClockWithReceivers(Context context) {
        super(context);

        this.context = context;
        AppExecutors.BACKGROUND_EXECUTOR.execute(() -> broadcastHelper.register(context,
                XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{})));

    }

    private void dispatchBroadcast(Intent intent) {
        if (released) {
            return;
        }
        synchronized (broadcastHelper) {
            // Each receiver runs on the Handler stored with it, not on the thread that delivered
            // the broadcast.
            receivers.forEach((receiver, handler) -> handler.post(() ->
                    receiver.onReceive(context, intent)));
        }
    }

    @Override
    public void onSettingsChanged(boolean selfChange) {
        if (released) {
            return;
        }
        synchronized (observers) {
            // Observers always get selfChange false and the fixed settingUri, whatever selfChange
            // was passed in.
            observers.forEach(observer -> observer.dispatchChange(false, settingUri));
        }
    }

    /**
     * The flag is set first, so events that arrive while unregistering goes on are dropped. The
     * SettingsCache listener is removed at once, while the helper is unregistered on the
     * background executor.
     */
    public void release() {
        released = true;
        SettingsCache.INSTANCE.get(context).unregister(settingUri, this);
        AppExecutors.BACKGROUND_EXECUTOR.execute(() -> broadcastHelper.unregister(context));
    }

    /**
     * Unregisters only the helper and leaves released unset, so settings changes are still
     * forwarded. An exception thrown by the executor is swallowed.
     */
    public void reset() {
        try {
            AppExecutors.BACKGROUND_EXECUTOR.execute(() -> broadcastHelper.unregister(context));
        } catch (Exception ignored) {

        }
    }
}
