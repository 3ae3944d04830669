package unnamed;

public class LifecycleStartObserver implements ListenerRegistry {

    @Override
    public void addListener(LifecycleListener owner) {
        owner.onStart();
    }

    @Override
    public void removeListener(LifecycleListener owner) {
    }
}
