package unnamed;

/** Hears a {@link DelayedRunnable} run out. */
public interface TimeoutListener {
    void onTimeout(DelayedRunnable alarm);
}
