package unnamed;

import kotlin.TuplesKt;

public final class RequestEventTracker extends DelegatingListener {

    public RequestEventTracker(final SystemStateListener context) {
        super(context);
    }

    @Override
    public final void onAdded(final BaseOverlay view) {
        super.onAdded(view);
        String n = AdManager.instance.buildKey(view.getConfig().getName(), view.getUniqueId());
        String s = view.getName();
        MetricsRegistry.companion.getRegistry().setTimestamp(System.currentTimeMillis());
        MetricsRegistry.companion.getRegistry().setAdUnit(view.getAdUnit());
        MetricsRegistry.companion.getRegistry().setSlotId(view.getSlotId());
        UsageStatsStore.instance.recordTimedEvent(view.getAdUnit(), view.getPlacement(), view.getSlotId(), (long) view.getDuration());
        EventCounter.INSTANCE.incrementAndStamp(view.getName());
        TrackingMode mode = TrackingMode.companion.getInstance();
        String modeLabel = mode.isEnabled(mode.get()) ? StringCipher.decode(new byte[]{}, new byte[]{})
                : StringCipher.decode(new byte[]{}, new byte[]{});
        String fullName = StringCipher.decode(new byte[]{}, new byte[]{}) + view.getAdUnit()
                + StringCipher.decode(new byte[]{}, new byte[]{});
        // container details fall back to an empty string when no container is attached
        ContainerInfo container = view.getContainer();
        String label = container == null || (label = container.getLabel()) == null ? "" : label;
        String primaryValue = container == null ? "" : String.valueOf(container.getPrimaryValue());
        String secondaryValue = container == null ? "" : String.valueOf(container.getSecondaryValue());
        String longValue = container == null ? "" : String.valueOf(container.getLongValue());
        var params = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), ConfigStore.instance.getTitle()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), n),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getUniqueId()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getPlacement()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), s),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getSlotId()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), String.valueOf(view.getDuration())),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), label),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), primaryValue),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), secondaryValue),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), longValue),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), modeLabel),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), "")
        );

        AdManager.instance.getLogger().log(fullName, params);
    }

    @Override
    public final void onChanged(final BaseOverlay overlay, final TextPair pair) {
        super.onChanged(overlay, pair);
        String n = overlay == null || (n = AdManager.instance.buildKey(overlay.getConfig().getName(), overlay.getUniqueId())) == null ? StringCipher.decode(new byte[]{}, new byte[]{}) : n;
        String name = overlay == null || (name = overlay.getName()) == null ? "" : name;
        String fullname = StringCipher.decode(new byte[]{}, new byte[]{});
        String uniqueId = overlay == null || (uniqueId = overlay.getUniqueId()) == null ? StringCipher.decode(new byte[]{}, new byte[]{}) : uniqueId;
        String placement = overlay == null || (placement = overlay.getPlacement()) == null ? StringCipher.decode(new byte[]{}, new byte[]{}) : placement;
        String slotId = overlay == null || (slotId = overlay.getSlotId()) == null ? StringCipher.decode(new byte[]{}, new byte[]{}) : slotId;
        String adUnit = overlay == null || (adUnit = overlay.getAdUnit()) == null ? StringCipher.decode(new byte[]{}, new byte[]{}) : adUnit;

        var params = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), ConfigStore.instance.getTitle()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), n),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), uniqueId),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), pair.getFirst()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), placement),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), name),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), slotId),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), pair.getSecond()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), ""),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), adUnit)
        );

        AdManager.instance.getLogger().log(fullname, params);
    }

    @Override
    public final void onShown(final BaseOverlay view) {
        super.onShown(view);
        String n = AdManager.instance.buildKey(view.getConfig().getName(), view.getUniqueId());
        String s = view.getName();
        UsageStatsStore.instance.recordEvent(view.getAdUnit(), view.getPlacement(), view.getSlotId(), (long) view.getDuration());
        EventCounter.INSTANCE.increment(view.getName());
        TrackingMode mode = TrackingMode.companion.getInstance();
        String modeLabel = mode.isEnabled(mode.get()) ? StringCipher.decode(new byte[]{}, new byte[]{})
                : StringCipher.decode(new byte[]{}, new byte[]{});
        String fullName = StringCipher.decode(new byte[]{}, new byte[]{}) + view.getAdUnit()
                + StringCipher.decode(new byte[]{}, new byte[]{});
        // container details fall back to an empty string when no container is attached
        ContainerInfo container = view.getContainer();
        String label = container == null || (label = container.getLabel()) == null ? "" : label;
        String primaryValue = container == null ? "" : String.valueOf(container.getPrimaryValue());
        String secondaryValue = container == null ? "" : String.valueOf(container.getSecondaryValue());
        String longValue = container == null ? "" : String.valueOf(container.getLongValue());
        var params = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), ConfigStore.instance.getTitle()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), n),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getUniqueId()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getPlacement()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), s),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getSlotId()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), String.valueOf(view.getDuration())),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), label),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), primaryValue),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), secondaryValue),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), longValue),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), modeLabel),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), "")
        );

        AdManager.instance.getLogger().log(fullName, params);
    }

    @Override
    public final void onHidden(final BaseOverlay view) {
        super.onHidden(view);
        String n = AdManager.instance.buildKey(view.getConfig().getName(), view.getUniqueId());
        String s = view.getName();
        TrackingMode mode = TrackingMode.companion.getInstance();
        String modeLabel = mode.isEnabled(mode.get()) ? StringCipher.decode(new byte[]{}, new byte[]{})
                : StringCipher.decode(new byte[]{}, new byte[]{});
        String fullName = StringCipher.decode(new byte[]{}, new byte[]{});
        // container details fall back to an empty string when no container is attached
        ContainerInfo container = view.getContainer();
        String label = container == null || (label = container.getLabel()) == null ? "" : label;
        String primaryValue = container == null ? "" : String.valueOf(container.getPrimaryValue());
        String secondaryValue = container == null ? "" : String.valueOf(container.getSecondaryValue());
        String longValue = container == null ? "" : String.valueOf(container.getLongValue());
        var params = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), ConfigStore.instance.getTitle()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), n),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getUniqueId()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getPlacement()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), s),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getSlotId()),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), String.valueOf(view.getDuration())),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), label),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), primaryValue),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), secondaryValue),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), longValue),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), modeLabel),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), ""),
            TuplesKt.to(StringCipher.decode(new byte[]{}, new byte[]{}), view.getAdUnit())
        );

        AdManager.instance.getLogger().log(fullName, params);
    }
}
