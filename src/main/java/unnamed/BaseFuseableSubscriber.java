/*
 * Base for a subscriber that sits between an upstream source and a downstream subscriber.
 * onSubscribe stores an accepted upstream, keeps it as the fusion queue when it is a
 * QueueSubscription, then hands itself downstream and runs onStart. Because downstream holds this
 * object, its dispose, clear and isEmpty calls pass through to the stored upstream and queue.
 * requestFusion asks that queue for a mode and records any granted mode in sourceMode. The done
 * flag lets onComplete and onError reach downstream at most once between them.
 */
package unnamed;

public abstract class BaseFuseableSubscriber implements DownstreamSubscriber, QueueSubscription {

    public final DownstreamSubscriber downstream;
    public Disposable upstream;
    public QueueSubscription queue;

    public boolean done;
    public int sourceMode;

    public BaseFuseableSubscriber(DownstreamSubscriber downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        // Only a subscription accepted by SubscriptionUtil.validate is stored; otherwise nothing
        // is forwarded downstream.
        if (SubscriptionUtil.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            if (upstream instanceof QueueSubscription) {
                queue = (QueueSubscription) upstream;
            }

            // A subclass that returns false from shouldStart keeps downstream from receiving
            // onSubscribe, and onStart is not called.
            if (shouldStart()) {
                downstream.onSubscribe(this);
                onStart();
            }
        }

    }

    public void onStart() {

    }

    public boolean shouldStart() {
        return true;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
     * throwIfFatal rethrows fatal errors before anything else. Otherwise the upstream is disposed
     * first, so no more items arrive, and the error then goes through onError and its done check.
     */
    public final void fail(Throwable t) {
        io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(t);
        upstream.dispose();
        onError(t);
    }

    public final int requestFusion(int mode) {
        QueueSubscription qs = this.queue;
        // Requests carrying mode bit 4 are not passed upstream
        if (qs != null && (mode & 4) == 0) {
            int m = qs.requestFusionMode(mode);
            // A refusal (0) leaves any earlier sourceMode in place.
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException
     */
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // An error that arrives after completion or an earlier error goes to RxJavaPlugins.onError
        // instead of downstream.
        if (done) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }
}
