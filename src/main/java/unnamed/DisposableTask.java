/*
 * Runs a Runnable on an ExecutorService again and again: each call runs the task and then submits
 * this same object to the executor. Two atomic slots hold futures: future is set through
 * setFuture, and submittedFuture is set by call. dispose puts the shared cancelled marker into
 * both slots and cancels whatever they held. Each setter cancels an incoming future at once if the
 * marker is already there.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class DisposableTask implements Callable<Void>, Disposable {

    // Marker stored in both references once the task has been disposed.
    public static final FutureTask<Void> CANCELLED = new FutureTask<>(io.reactivex.rxjava3.internal.functions.Functions.EMPTY_RUNNABLE, null);

    public final ExecutorService executor;
    public final Runnable task;
    public final AtomicReference<Future<?>> future;
    public final AtomicReference<Future<?>> submittedFuture;
    public Thread runner;

    public DisposableTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.future = new AtomicReference<>();
        this.submittedFuture = new AtomicReference<>();
        this.executor = executor;
    }

    @Override
    public Void call() {
        runner = Thread.currentThread();
        try {
            task.run();
            runner = null;
            // Resubmitting after a normal run is what makes the task repeat. The new future is
            // stored so dispose can cancel it, or it is cancelled at once if dispose already ran.
            setSubmittedFuture(executor.submit(this));
            return null;
        } catch (Throwable t) {
            runner = null;
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
            // Errors go to RxJavaPlugins and are rethrown, and the task is not resubmitted, so a
            // throwing task stops repeating.
            throw t;
        }
    }

    public void setFuture(Future<?> f) {
        while (true) {
            Future<?> current = future.get();
            if (current == CANCELLED) {
                f.cancel(runner != Thread.currentThread());
                break;
            }
            if (future.compareAndSet(current, f)) {
                break;
            }
        }
    }

    public void setSubmittedFuture(Future<?> f) {
        while (true) {
            Future<?> current = submittedFuture.get();
            if (current == CANCELLED) {
                f.cancel(runner != Thread.currentThread());
                break;
            }
            if (submittedFuture.compareAndSet(current, f)) {
                break;
            }
        }
    }

    @Override
    public void dispose() {
        Future<?> current = future.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            // Interruption is allowed only when disposal comes from a thread other than the one
            // running the task, so a task that disposes itself is not interrupted.
            current.cancel(runner != Thread.currentThread());
        }

        current = submittedFuture.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            current.cancel(runner != Thread.currentThread());
        }
    }
}
