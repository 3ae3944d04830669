/*
 * Objects are taken with acquire and handed back singly or in bulk.
 */
package unnamed;

public interface Pool {
    Object acquire();

    boolean release(Object obj);

    void releaseAll(Object[] objects, int amount);
}
