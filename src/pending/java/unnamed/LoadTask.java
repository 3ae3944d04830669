package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.MapsKt;

public final class LoadTask implements Runnable {
    public boolean started;
    public final AdConfig2 adConfig;
    public final AdCallbackWrapper callback;
    public final String placement;
    public final String customName;
    public final AdLifecycleOwner owner;
    public final ActivityProvider activityProvider;
    public final AdDisplayOptions options;

    public LoadTask(AdConfig2 adConfig, AdCallbackWrapper callback, String placement, String customName, AdLifecycleOwner owner, ActivityProvider activityProvider, AdDisplayOptions options) {
        this.adConfig = adConfig;
        this.callback = callback;
        this.placement = placement;
        this.customName = customName;
        this.owner = owner;
        this.activityProvider = activityProvider;
        this.options = options;
    }

    @Override
    public void run() {
        // Run only once
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.started = true;
            Unit unit = Unit.INSTANCE;
        }

        if (AdAdapterRegistry.INSTANCE.forType(this.adConfig.getProviderType()).getPrimary() == null) {
            this.callback.onError(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placement),
                    Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.INSTANCE.getLogger().logEvent(title, map);
            return;
        }

        CopyOnWriteArrayList filters = AdManager.INSTANCE.getSecondaryFilters();
        LabelInfo.Factory factory = LabelInfo.FACTORY;
        AdConfig2 usc = this.adConfig;
        String name = this.customName;
        LabelInfo labelInfo = factory.fromUsc(usc, name == null ? "" : name);

        Iterator iterator = filters.iterator();
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        while (iterator.hasNext()) {
            AdFilterResult result = ((AdFilter) iterator.next()).apply(labelInfo);
            if (result.isBlocked()) {
                this.callback.onError(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                        XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result.getMessage()));
                String tag = XorCipher.decodeToString(new byte[]{}, new byte[]{});
                Map map = MapsKt.mapOf(Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placement),
                        Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                        Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                                XorCipher.decodeToString(new byte[]{}, new byte[]{}) + result.getMessage()));
                AdManager.INSTANCE.getLogger().logEvent(tag, map);
                return;
            }
        }

        BaseOverlay secondary = AdAdapterRegistry.INSTANCE.forType(this.adConfig.getProviderType()).getSecondary();
        if (secondary == null) {
            this.callback.onError(null, new TextPair(XorCipher.decodeToString(new byte[]{}, new byte[]{}),
                    XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            String title = XorCipher.decodeToString(new byte[]{}, new byte[]{});
            Map map = MapsKt.mapOf(Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placement),
                    Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
                    Pairs.of(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})));
            AdManager.INSTANCE.getLogger().logEvent(title, map);
            return;
        }

        AppCoordinator.LifecycleRunnable lifecycleRunnable = new AppCoordinator.LifecycleRunnable(this.owner, secondary);
        secondary.setLifecycleListener(new RequestEventTracker(this.callback));
        Context context = ActivityLog.getContextFor(this.activityProvider);
        CharSequence charSequence = this.customName;
        secondary.setCustomName(charSequence != null && charSequence.length() != 0 ? this.customName : placement);
        secondary.show(context, this.activityProvider.getParent(), this.options);
        lifecycleRunnable.run();
    }
}
