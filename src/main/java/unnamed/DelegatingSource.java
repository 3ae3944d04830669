/*
 * Abstract ItemDao whose methods each forward the call unchanged to a wrapped ItemDao and return
 * its answer. A subclass can override only the methods whose behaviour it changes and inherit the
 * rest. The class keeps no state besides the delegate, so names, counts, listeners, batches,
 * snapshots and observables all come from the wrapped object.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class DelegatingSource implements ItemDao {
    /**
     * Set once in the constructor with no null check, so a null delegate fails on the first
     * forwarded call.
     */
    public final ItemDao delegate;

    public DelegatingSource(ItemDao delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public void addListener(Executor executor, EventCallback listener) {
        delegate.addListener(executor, listener);
    }

    @Override
    public void removeListener(EventCallback listener) {
        delegate.removeListener(listener);
    }

    @Override
    public int getPositionOf(int id) {
        return delegate.getPositionOf(id);
    }

    @Override
    public LiveData getObservable() {
        return delegate.getObservable();
    }

    @Override
    public boolean isItemEnabled(ListItem id) {
        return delegate.isItemEnabled(id);
    }

    @Override
    public int getSelectedIndex() {
        return delegate.getSelectedIndex();
    }

    @Override
    public List getBatch(int id) {
        return delegate.getBatch(id);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public TypedItemList createSnapshot() {
        return delegate.createSnapshot();
    }

    @Override
    public List getPending(int id) {
        return delegate.getPending(id);
    }

    @Override
    public LiveData getObservableCopy() {
        return delegate.getObservableCopy();
    }

    @Override
    public ItemDao getSelf() {
        // This returns whatever the delegate reports as itself, not this wrapper.
        return delegate.getSelf();
    }

    @Override
    public String getLabel() {
        return delegate.getLabel();
    }

}
