package unnamed;

import com.app.callbacks.LifecycleCallbacks;

/** The overview's hooks into its host (ManagedFragment): attach to a host, hand it lifecycle callbacks, detach. */
public interface OverviewCallbacks {
    void attach(Object host);

    void addCallbacks(LifecycleCallbacks callbacks);

    void detach();

    void setEnabledFlag(boolean enabled);

    /** The callbacks this one passes its calls on to. */
    CombinedOverviewCallbacks getDelegate();
}
