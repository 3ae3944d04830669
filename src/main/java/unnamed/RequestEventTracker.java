/*
 * Forwards each overlay lifecycle callback to the wrapped listener through DelegatingListener,
 * then reports the event by building an ordered string map and sending it with a name through
 * AdManager.logger(). onAdded and onShown also update shared counters and usage stats before
 * reporting, and only onAdded writes to MetricsRegistry, while onHidden and onChanged only report.
 * onAdded, onShown and onHidden read from the overlay directly and need a non-null view with a
 * non-null config. onChanged substitutes fallback values when the overlay is null. All map keys
 * and most constant values are produced at run time by XorCipher.decodeToString.
 */
package unnamed;

import kotlin.TuplesKt;

/**
 * Keeps no state of its own, so each callback works only from its arguments and the shared
 * singletons it calls.
 */
public final class RequestEventTracker extends DelegatingListener {

    /**
     * The context is handed straight to DelegatingListener, which receives every callback before
     * this class reports it.
     */
    public RequestEventTracker(final SystemStateListener context) {
        super(context);
    }

    @Override
    public final void onAdded(final BaseOverlay view) {
        // The delegate is called first, so it is still notified even if building or sending the
        // report below throws.
        super.onAdded(view);
        // Key from the config name and unique id; a null view or a null getConfig() ends the
        // method here with a NullPointerException, unlike onChanged.
        String n = AdManager.buildKey(view.getConfig().getName(), view.getUniqueId());
        String s = view.getName();
        // Only onAdded writes these three values, in this order: current wall-clock milliseconds,
        // then ad unit, then slot id.
        MetricsRegistry.Companion.getInstance().saveCount(System.currentTimeMillis());
        MetricsRegistry.Companion.getInstance().saveValue(view.getAdUnit());
        MetricsRegistry.Companion.getInstance().saveName(view.getSlotId());
        // onAdded uses recordTimedEvent and incrementAndStamp, while onShown uses recordEvent and
        // increment for the same fields.
        UsageStatsStore.instance.recordTimedEvent(view.getAdUnit(), view.getPlacement(), view.getSlotId(), (long) view.getDuration());
        EventCounter.INSTANCE.incrementAndStamp(view.getName());
        FeatureFlags.ConfigToken mode = FeatureFlags.getInstance();
        // Both branches are decoded strings; which one is reported depends only on whether the
        // flags object accepts its own currentVersion() as current.
        String modeLabel = mode.isCurrentVersion(mode.currentVersion()) ? XorCipher.decodeToString(new byte[]{}, new byte[]{})
                : XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Event name is prefix plus ad unit plus suffix; a null ad unit becomes the text "null"
        // inside the name through string concatenation.
        String fullName = XorCipher.decodeToString(new byte[]{}, new byte[]{}) + view.getAdUnit()
                + XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // container details fall back to an empty string when no container is attached
        ResponseInfo2 container = view.getContainer();
        // Label also falls back to an empty string when the container exists but its label is
        // null.
        String label = container == null || (label = container.getLabel()) == null ? "" : label;
        // These three values fall back to an empty string only when the container is missing; a
        // present container always goes through String.valueOf.
        String primaryValue = container == null ? "" : String.valueOf(container.getPrimaryValue());
        String secondaryValue = container == null ? "" : String.valueOf(container.getSecondaryValue());
        String longValue = container == null ? "" : String.valueOf(container.getLongValue());
        // Kotlin mapOf keeps insertion order and lets a later pair replace an earlier one with an
        // equal key, so the order of these fifteen pairs decides the result if two decoded keys
        // ever match.
        var params = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), ConfigStore.INSTANCE.getTitle()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), n),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getUniqueId()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getPlacement()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), s),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getSlotId()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), String.valueOf(view.getDuration())),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), label),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), primaryValue),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), secondaryValue),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), longValue),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), modeLabel),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), "")
        );

        // Sends the event name with its parameters; what the logger does with them is not decided
        // here.
        AdManager.logger().send(fullName, params);
    }

    @Override
    public final void onChanged(final BaseOverlay overlay, final TextPair pair) {
        // The overlay may be null and is still passed to the delegate, but pair is read without a
        // null check and must not be null.
        super.onChanged(overlay, pair);
        // Falls back to a decoded default when the overlay is null or buildKey returns null; a
        // non-null overlay with a null config still throws.
        String n = overlay == null || (n = AdManager.buildKey(overlay.getConfig().getName(), overlay.getUniqueId())) == null ? XorCipher.decodeToString(new byte[]{}, new byte[]{}) : n;
        // Name falls back to an empty string, whereas the id, placement, slot and ad unit below
        // fall back to decoded defaults.
        String name = overlay == null || (name = overlay.getName()) == null ? "" : name;
        // Unlike onAdded and onShown, the event name here is fixed and does not include the ad
        // unit.
        String fullname = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        String uniqueId = overlay == null || (uniqueId = overlay.getUniqueId()) == null ? XorCipher.decodeToString(new byte[]{}, new byte[]{}) : uniqueId;
        String placement = overlay == null || (placement = overlay.getPlacement()) == null ? XorCipher.decodeToString(new byte[]{}, new byte[]{}) : placement;
        String slotId = overlay == null || (slotId = overlay.getSlotId()) == null ? XorCipher.decodeToString(new byte[]{}, new byte[]{}) : slotId;
        String adUnit = overlay == null || (adUnit = overlay.getAdUnit()) == null ? XorCipher.decodeToString(new byte[]{}, new byte[]{}) : adUnit;

        // Eleven pairs with no duration, container or mode data; the first and second values of
        // the pair take the place those methods give to a decoded constant and to the duration.
        var params = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), ConfigStore.INSTANCE.getTitle()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), n),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), uniqueId),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), pair.getFirst()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), placement),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), name),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), slotId),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), pair.getSecond()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), ""),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), adUnit)
        );

        // Reported under the fixed name from above, whatever overlay triggered the change.
        AdManager.logger().send(fullname, params);
    }

    @Override
    public final void onShown(final BaseOverlay view) {
        // Same flow as onAdded without the MetricsRegistry writes; the delegate is again notified
        // first.
        super.onShown(view);
        String n = AdManager.buildKey(view.getConfig().getName(), view.getUniqueId());
        String s = view.getName();
        // Duration is cast to long before it is stored, matching the call in onAdded.
        UsageStatsStore.instance.recordEvent(view.getAdUnit(), view.getPlacement(), view.getSlotId(), (long) view.getDuration());
        EventCounter.INSTANCE.increment(view.getName());
        FeatureFlags.ConfigToken mode = FeatureFlags.getInstance();
        String modeLabel = mode.isCurrentVersion(mode.currentVersion()) ? XorCipher.decodeToString(new byte[]{}, new byte[]{})
                : XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Built the same way as in onAdded, so a null ad unit again appears as "null" in the name.
        String fullName = XorCipher.decodeToString(new byte[]{}, new byte[]{}) + view.getAdUnit()
                + XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // container details fall back to an empty string when no container is attached
        ResponseInfo2 container = view.getContainer();
        String label = container == null || (label = container.getLabel()) == null ? "" : label;
        String primaryValue = container == null ? "" : String.valueOf(container.getPrimaryValue());
        String secondaryValue = container == null ? "" : String.valueOf(container.getSecondaryValue());
        String longValue = container == null ? "" : String.valueOf(container.getLongValue());
        // Same fifteen-pair layout as onAdded; the two lists need to be changed together to keep
        // these events aligned.
        var params = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), ConfigStore.INSTANCE.getTitle()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), n),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getUniqueId()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getPlacement()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), s),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getSlotId()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), String.valueOf(view.getDuration())),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), label),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), primaryValue),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), secondaryValue),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), longValue),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), modeLabel),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), "")
        );

        // Sent only after the stats and counter updates above have completed.
        AdManager.logger().send(fullName, params);
    }

    @Override
    public final void onHidden(final BaseOverlay view) {
        // Reports only, with no stats or counter updates, after the delegate has handled the hide.
        super.onHidden(view);
        String n = AdManager.buildKey(view.getConfig().getName(), view.getUniqueId());
        String s = view.getName();
        FeatureFlags.ConfigToken mode = FeatureFlags.getInstance();
        String modeLabel = mode.isCurrentVersion(mode.currentVersion()) ? XorCipher.decodeToString(new byte[]{}, new byte[]{})
                : XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // Fixed event name, so the ad unit is added as a sixteenth map entry instead of being part
        // of the name.
        String fullName = XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // container details fall back to an empty string when no container is attached
        ResponseInfo2 container = view.getContainer();
        String label = container == null || (label = container.getLabel()) == null ? "" : label;
        String primaryValue = container == null ? "" : String.valueOf(container.getPrimaryValue());
        String secondaryValue = container == null ? "" : String.valueOf(container.getSecondaryValue());
        String longValue = container == null ? "" : String.valueOf(container.getLongValue());
        // Matches the onShown layout for the first fifteen pairs, so consumers can read both
        // events with the same keys.
        var params = kotlin.collections.MapsKt.mapOf(
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), ConfigStore.INSTANCE.getTitle()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), n),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getUniqueId()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), XorCipher.decodeToString(new byte[]{}, new byte[]{})),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getPlacement()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), s),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getSlotId()),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), String.valueOf(view.getDuration())),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), label),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), primaryValue),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), secondaryValue),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), longValue),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), modeLabel),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), ""),
            TuplesKt.to(XorCipher.decodeToString(new byte[]{}, new byte[]{}), view.getAdUnit())
        );

        // Sends the map under the fixed name, with the ad unit as its last entry.
        AdManager.logger().send(fullName, params);
    }
}
