/*
 * Wraps a kotlinx LockFreeTaskQueueCore in a volatile reference that is swapped atomically when
 * the current core can no longer serve an operation. Each operation reads the current core and
 * tries it. If the core reports that it is superseded, the operation moves the reference to
 * cur.next() with compareAndSet and retries, so concurrent threads converge on the newest core.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

public class LockFreeQueue {
    /**
     * The name string must match the declared volatile field exactly, or creating the updater
     * fails when the class is initialized.
     */
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile;

    public LockFreeQueue(boolean singleConsumer) {
        // The first core is created with capacity 8.
        _cur$volatile = new LockFreeTaskQueueCore(8, singleConsumer);
    }

    public static final AtomicReferenceFieldUpdater getCurUpdater() {
        return curUpdater;
    }

    public final int getSize() {
        return ((LockFreeTaskQueueCore) getCurUpdater().get(this)).getSize();
    }

    public final boolean addLast(Object element) {
        AtomicReferenceFieldUpdater updater = getCurUpdater();
        while (true) { // lock-free loop on cur
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) updater.get(this);
            int result = cur.addLast(element);
            if (result == 0) {
                return true; // added
            }
            // Result 1 advances to the next core and retries, 2 returns false, and any other
            // nonzero value retries.
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // A failed compareAndSet means another thread has already replaced cur, so the loop
            // just rereads the reference.
            getCurUpdater().compareAndSet(this, cur, cur.next());
        }
    }

    public final Object removeFirstOrNull() {
        AtomicReferenceFieldUpdater updater = getCurUpdater();
        while (true) { // lock-free loop on cur
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) updater.get(this);
            Object result = cur.removeFirstOrNull();
            if (result != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return result;
            }
            getCurUpdater().compareAndSet(this, cur, cur.next());
        }
    }

    public final void closeQueue() {
        AtomicReferenceFieldUpdater updater = getCurUpdater();
        while (true) {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) updater.get(this);
            if (cur.close()) {
                return;
            }
            getCurUpdater().compareAndSet(this, cur, cur.next());
        }
    }
}
