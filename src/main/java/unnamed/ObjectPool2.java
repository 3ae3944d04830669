package unnamed;

/**
 * A simple list to store objects for fast retrieval.
 * <p>
 * Finished and ready-to-use objects are retrieved from the pool via {@link #acquire()} and returned to the pool via {@link #release(Object)}
 * </p>
 */
public class ObjectPool2 implements Pool {

    /** The pooled objects */
    public final Object[] pool;

    /** current amount of objects in the pool */
    public int size;

    /**
     * Constructs a new pool with the given size
     *
     * @param maxPoolSize the maximum size of this pool (amount of objects to store inside)
     */
    public ObjectPool2(final int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    /**
     * Releases a list of resources to be reused.
     *
     * @param objects the array of used initialized objects
     * @param amount the amount of objects in the array to release
     */
    @Override
    public void releaseAll(final Object[] objects, int amount) {

        if (amount > objects.length) {
            amount = objects.length;
        }

        for (int i = 0; i < amount; i++) {

            final Object obj = objects[i];

            if (size < pool.length) {
                pool[size++] = obj;
            }
        }

    }

    @Override
    public Object acquire() {

        if (size > 0) {

            final Object todo = pool[size - 1];
            pool[size - 1] = null;
            size--;

            return todo;
        }
        return null;
    }

    @Override
    public boolean release(final Object obj) {

        if (size < pool.length) {
            pool[size++] = obj;
            return true;
        }

        return false;
    }
}
