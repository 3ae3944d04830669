/*
 * A disposable queue whose consumers can negotiate a fusion mode through requestFusion.
 */
package unnamed;

public interface FuseableQueue extends Disposable {
    boolean offer(Object value);

    Object poll();

    int requestFusion(int mode);

    void clear();

    boolean isEmpty();
}
