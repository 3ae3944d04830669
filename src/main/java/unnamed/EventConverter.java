package unnamed;

/** AnalyticsReporter's converter: its caller casts the result to nothing (it must be null), so a target converts to no value. */
public final class EventConverter {
    public final Object convert(EventTarget target) {
        return null;
    }
}
