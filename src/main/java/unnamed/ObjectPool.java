/*
 * A bounded pool of objects. recycle pushes onto the front and take pops from the back, so take
 * returns the oldest recycled object. When the pool is full, recycle evicts the oldest object and
 * passes it to onEvict. Deque access runs under lock.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class ObjectPool {
    public final Object lock = new Object();
    public final int capacity;
    public final ArrayDeque pool;
    public final EvictionCallback onEvict;

    public ObjectPool(int capacity, EvictionCallback onEvict) {
        this.capacity = capacity;
        pool = new ArrayDeque<>(capacity);
        this.onEvict = onEvict;
    }

    public Object take() {
        synchronized (lock) {
            // ArrayDeque.removeLast throws NoSuchElementException on an empty pool, so callers can
            // check isEmpty first.
            return pool.removeLast();
        }
    }

    public void recycle(Object obj) {
        Object evicted;
        synchronized (lock) {
            // Drop the oldest entry once the pool is full
            if (pool.size() >= capacity) {
                // The lock is reentrant, so calling take while already holding it is allowed.
                evicted = take();
            } else {
                evicted = null;
            }
            pool.addFirst(obj);
        }
        EvictionCallback onEvict = this.onEvict;
        // The eviction callback runs outside the lock.
        if (onEvict != null && evicted != null) {
            onEvict.onEvicted(evicted);
        }
    }

    public boolean isEmpty() {
        synchronized (lock) {
            return pool.isEmpty();
        }
    }
}
