/*
 * Runs each reported target through one shared EventConverter and hands the result to
 * UncheckedCastHelper.throwIfNotNull.
 */
package unnamed;

public final class AnalyticsReporter {
    public final EventConverter converter = new EventConverter();

    public final void report(EventTarget target, Object arg) {
        Object re = converter.convert(target);
        UncheckedCastHelper.throwIfNotNull(re);
    }
}
