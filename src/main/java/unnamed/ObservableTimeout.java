/*
 * Operator that lets one item through, then drops later items until a timer of the given length
 * fires; after that the next item passes again and restarts the timer. Downstream is wrapped in
 * SerializedObserver, and each subscription gets its own scheduler worker. TimeoutObserver holds
 * the pending timer's Disposable as its own AtomicReference value. Completion, error and dispose
 * each dispose the worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimeout extends UpstreamObservable {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public ObservableTimeout(UpdateListener observableSource,
                             long timeout,
                             TimeUnit unit,
                             Scheduler scheduler) {
        super(observableSource);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(DownstreamSubscriber downstreamSubscriber) {
        source.onUpdate(new TimeoutObserver(
                new SerializedObserver(downstreamSubscriber),
                timeout,
                unit,
                scheduler.createWorker()
        ));
    }

    public static final class TimeoutObserver extends AtomicReference
            implements DownstreamSubscriber, Disposable, Runnable {
        private static final long serialVersionUID = 786994795061867455L;
        public final DownstreamSubscriber downstream;
        public final long timeoutValue;
        public final TimeUnit timeUnit;
        public final Scheduler.Worker worker;
        public Disposable upstream;
        /**
         * volatile because run, scheduled on the worker, clears it while onNext reads and sets it.
         */
        public volatile boolean done;

        public TimeoutObserver(DownstreamSubscriber downstreamSubscriber,
                               long timeoutValue,
                               TimeUnit timeUnit,
                               Scheduler.Worker worker) {
            this.downstream = downstreamSubscriber;
            this.timeoutValue = timeoutValue;
            this.timeUnit = timeUnit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only a Disposable accepted by SubscriptionUtil.validate is stored, and downstream
            // then receives this observer as its handle.
            if (SubscriptionUtil.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object item) {
            // With a 1 s timeout and items at 0, 0.5 and 1.2 s, the first passes, the second is
            // dropped, the timer clears done at 1.0 s and the third passes.
            if (!done) {
                // Set before emitting, so an item delivered re-entrantly during downstream.onNext
                // is dropped.
                done = true;
                downstream.onNext(item);
                // Cancels any timer still held before a new one is scheduled.
                Disposable currentDisposable = (Disposable) get();
                if (currentDisposable != null) {
                    currentDisposable.dispose();
                }

                Disposable timeoutDisposable = worker.schedule(this, timeoutValue, timeUnit);
                // Hands the new timer to SubscriptionUtil.replace with this reference as the
                // holder; a later onNext reads it back through get().
                SubscriptionUtil.replace(this, timeoutDisposable);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
            worker.dispose();
        }

        @Override
        public void run() {
            // Reopens the gate so the next item is emitted.
            done = false;
        }
    }
}
