package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.function.Consumer;

/**
 * A BroadcastReceiver that calls a Consumer with the received Intent.
 */
public class ConsumerBroadcastReceiver extends BroadcastReceiver {

    private final Consumer<android.content.Intent> mCallback;

    public ConsumerBroadcastReceiver(Consumer<android.content.Intent> callback) {
        mCallback = callback;
    }

    /**
     * Registers this receiver for the specified {@code actions} and context.
     */
    public void register(Context context, String... actions) {
        android.content.IntentFilter filter = new android.content.IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        context.registerReceiver(this, filter);
    }

    /**
     * Unregisters this receiver from the context
     */
    public void unregister(Context context) {
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // Ignore
        }
    }

    @Override
    public void onReceive(Context context, android.content.Intent intent) {
        mCallback.accept(intent);
    }
}
