package unnamed;

/**
 * An upstream that is also a queue the subscriber may drain itself (RxJava's QueueDisposable/QueueSubscription over the
 * tree's Disposable): requestFusionMode agrees on a fusion mode, 0 when the queue is not fused.
 */
public interface QueueSubscription extends Disposable {
    int requestFusionMode(int mode);

    boolean offer(Object value);

    boolean isEmpty();

    void clear();
}
