/*
 * Wraps a Retrofit Call as an Observable that emits one Response and then completes, or emits one
 * error. Each subscription clones the stored call, hands downstream a CallObserver as its
 * Disposable, and enqueues the clone with that same object as the Retrofit Callback. Disposing
 * cancels the clone, and both callbacks then drop their results. The order is fixed: first
 * onSubscribe, then a disposal check, then enqueue.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallObservable<T> extends Observable<Response<T>> {

    public final Call<T> originalCall;

    public CallObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    public void subscribeActual(Observer<? super Response<T>> observer) {

        // A Retrofit Call runs only once, so each subscriber gets a fresh clone and the stored
        // call stays reusable for later subscriptions.
        Call<T> call = originalCall.clone();

        CallObserver<T> callObserver = new CallObserver<>(call, observer);
        // Downstream gets the Disposable before any network work starts, so it can dispose
        // synchronously inside onSubscribe; the check below then skips enqueue entirely.
        observer.onSubscribe(callObserver);

        if (!callObserver.isDisposed()) {
            call.enqueue(callObserver);
        }
    }

    public static final class CallObserver<T> implements Disposable, Callback<T> {

        public final Call<?> call;
        public final Observer<? super Response<T>> observer;
        /**
         * Written by dispose and read by the callbacks, which can run on different threads, so it
         * is volatile.
         */
        public volatile boolean canceled;
        /**
         * Set just before onComplete, so an exception thrown from onComplete goes to the global
         * plugin handler instead of a second terminal onError.
         */
        public boolean responseDelivered = false;

        public CallObserver(Call<?> call, Observer<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        public boolean isDisposed() {
            return canceled;
        }

        @Override
        public void dispose() {
            canceled = true;
            call.cancel();
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A response that arrives after disposal is discarded without reaching the observer.
            if (canceled) {
                return;
            }

            try {
                observer.onNext(response);

                // onNext may have disposed, so completion is checked again before it is signalled.
                if (!canceled) {
                    responseDelivered = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                // Fatal errors are rethrown at once. Ordinary exceptions go to the global handler
                // if the response was already delivered, or to onError if it was not and the
                // stream is still active.
                Exceptions.throwIfFatal(t);
                if (responseDelivered) {
                    RxJavaPlugins.onError(t);
                } else if (!canceled) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        // Both the original exception and the one thrown by onError are kept
                        // together in one CompositeException.
                        RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A cancelled call reports here as a failure; because the downstream disposed it, that
            // error is not forwarded.
            if (call.isCanceled()) {
                return;
            }

            try {
                observer.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
        }
    }
}
