/*
 * Glide Lifecycle that calls onStart on each listener right away when it is added, and never
 * stores or removes listeners.
 */
package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class LifecycleStartObserver implements Lifecycle {

    @Override
    public void addListener(LifecycleListener owner) {
        owner.onStart();
    }

    @Override
    public void removeListener(LifecycleListener owner) {
    }
}
