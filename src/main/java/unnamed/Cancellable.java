package unnamed;

/** Something that can be called off (LifecycleListenerBinder runs its callback). */
public interface Cancellable {
    void cancel();
}
