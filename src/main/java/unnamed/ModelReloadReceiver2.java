/*
 * Broadcast receiver that, on one decoded action, reads a string extra; the value matched by the
 * first branch calls reloadModel, and values matched by later branches are only logged. register
 * creates an instance, registers it through ContextColors2.registerReceiver with a filter for that
 * action at priority 999, and returns it. Callers keep that instance to pass to unregister.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.android.launcher3.o;

/**
 * 接收广播来重新加载，并请求加载模型
 */
public class ModelReloadReceiver2 extends BroadcastReceiver {

    public static final String ACTION_NAME = XorCipher.decodeToString(new byte[]{}, new byte[]{});
    public static final String EXTRA_NAME = XorCipher.decodeToString(new byte[]{},
            new byte[]{});

    /**
     * 注册广播并返回
     */
    public static ModelReloadReceiver2 register(Context ctx) {
        // Priority 999 places this receiver ahead of lower-priority receivers when the broadcast
        // is ordered.
        IntentFilter filter = new IntentFilter(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        // 提升优先级
        filter.setPriority(999);

        ModelReloadReceiver2 newReceiver = new ModelReloadReceiver2();

        ContextColors2.registerReceiver(ctx, newReceiver, filter, 2);

        return newReceiver;
    }

    public static void unregister(Context ctx, ModelReloadReceiver2 receiver) {
        // A null receiver is ignored.
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; catching and logging it keeps a repeated unregister from throwing.
                ctx.unregisterReceiver(receiver);
            } catch (Exception e) {
                Logger2.e(XorCipher.decodeToString(new byte[]{},
                        new byte[]{}),
                        XorCipher.decodeToString(new byte[]{},
                        new byte[]{}) + e.getMessage());
            }
        }
    }

    public final void reloadModel(Context ctx) {
        try {
            // Exceptions from o.h2(ctx).G1() are logged with their message and not rethrown, so
            // onReceive does not propagate them.
            o.h2(ctx).G1();
        } catch (Exception e) {
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{},
                    new byte[]{}) + e.getMessage());
        }
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Intents without an action are dropped before any logging.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        final String action = intent.getAction();
        Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + action);
        if (XorCipher.decodeToString(new byte[]{}, new byte[]{}).equals(action)) {
            // getStringExtra returns null when the extra is absent. Each comparison calls equals
            // on the decoded constant, so a null extra matches no branch and is only logged.
            String extra = intent.getStringExtra(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}));
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{},
                    new byte[]{}) + extra);

            if (XorCipher.decodeToString(new byte[]{}, new byte[]{}).equals(extra)) {
                Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{},
                        new byte[]{}));
                reloadModel(ctx);
            } else if (XorCipher.decodeToString(new byte[]{},
                    new byte[]{}).equals(extra)) {
                Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            } else if (XorCipher.decodeToString(new byte[]{}, new byte[]{}).equals(extra)) {
                Logger2.i(XorCipher.decodeToString(new byte[]{},
                        new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            } else if (XorCipher.decodeToString(new byte[]{}, new byte[]{}).equals(extra)) {
                Logger2.i(XorCipher.decodeToString(new byte[]{},
                        new byte[]{}),
                        XorCipher.decodeToString(new byte[]{},
                        new byte[]{}));
            }
        }
    }
}
