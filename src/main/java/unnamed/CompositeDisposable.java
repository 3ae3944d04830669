/*
 * Keeps a group of disposables that are disposed together, once. The volatile disposed flag is
 * checked before the lock and again inside it, so the already-disposed case skips synchronization.
 * The list is created lazily on the first add. After dispose the container stays closed: add
 * disposes any newcomer at once and returns false, and remove returns false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    public volatile boolean disposed;
    public List disposables;

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List list = disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        disposables = list;
                    }
                    list.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so a late item is disposed instead
        // of being held.
        d.dispose();
        return false;
    }

    @Override
    public boolean removeAndDispose(Disposable d) {
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        Objects.requireNonNull(d, "Disposable item is null");
        if (disposed) return false;
        synchronized (this) {
            if (disposed) return false;
            List list = disposables;
            return list != null && list.remove(d);
        }
    }

    @Override
    public void dispose() {
        if (disposed) return;
        List disposables;
        synchronized (this) {
            if (disposed) return;
            disposed = true;
            // The list is detached under the lock and disposed outside it, so the items' dispose
            // calls run without holding this container's lock.
            disposables = this.disposables;
            this.disposables = null;
        }
        disposeAll(disposables);
    }

    public void disposeAll(List disposables) {
        if (disposables == null) return;
        List errors = null;
        for (Disposable d : (List<Disposable>) disposables) {
            try {
                d.dispose();
            } catch (Throwable t) {
                // Fatal errors are rethrown at once. Others are collected so every remaining item
                // still gets disposed; afterwards a single error is rethrown through wrapOrThrow,
                // and several are thrown together as one CompositeException.
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t);
                if (errors == null) errors = new ArrayList<>();
                errors.add(t);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw io.reactivex.rxjava3.internal.util.ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new io.reactivex.rxjava3.exceptions.CompositeException(errors);
        }
    }
}
