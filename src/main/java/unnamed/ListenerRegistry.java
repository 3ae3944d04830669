package unnamed;

/** Keeps the listeners that LifecycleListenerBinder connects while its lifecycle lives. */
public interface ListenerRegistry {
    void addListener(Cancellable listener);

    void removeListener(Cancellable listener);
}
