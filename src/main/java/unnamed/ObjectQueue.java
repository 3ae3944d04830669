/*
 * Minimal object queue: offer adds, poll takes, clear empties.
 */
package unnamed;

public interface ObjectQueue {

    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll();

}
