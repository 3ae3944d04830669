package unnamed;

/** Where AnalyticsReporter sends an event (only named by its caller: no member is called). */
public interface EventTarget {
}
