/*
 * Enum singleton acting as an always-empty, already-finished queue and disposable. complete()
 * hands it to an observer as the subscription and then signals completion at once, in that order.
 */
package unnamed;

public enum EmptyDisposable implements FuseableQueue {
    INSTANCE,
    NEVER;

    public static void complete(DownstreamSubscriber observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    @Override
    public boolean offer(Object e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public int requestFusion(int mode) {
        // Grants only bit 2 of the requested fusion mode and drops all others.
        return mode & 2;
    }

    @Override
    public void clear() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
