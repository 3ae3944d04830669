/*
 * Adapts an RxJava stream of Retrofit Response objects into Result items: each Response becomes
 * Result.response, and an upstream error becomes a Result.error item followed by completion, so
 * subscribers see failures as values. Subscribing attaches a ResponseObserver to upstream, which
 * passes onSubscribe and onComplete straight through.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import retrofit2.Response;
import retrofit2.adapter.rxjava3.Result;

public final class ObservableMapper extends Observable {
    public final Observable upstream;

    public ObservableMapper(Observable upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(Observer observer) {
        this.upstream.subscribe(new ResponseObserver(observer));
    }

    public static class ResponseObserver implements Observer {
        public final Observer downstream;

        public ResponseObserver(Observer observer) {
            this.downstream = observer;
        }

        public void onResponse(Response response) {
            downstream.onNext(Result.response(response));
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Object response) {
            // Upstream must emit retrofit2 Response objects, or the cast throws.
            onResponse((Response) response);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            // If downstream throws on the error Result, that throwable goes to onError and
            // completion is skipped. If onError throws too, fatal errors are rethrown and the
            // others reach RxJavaPlugins as a CompositeException.
            try {
                downstream.onNext(Result.error(throwable));
            } catch (Throwable t1) {
                try {
                    downstream.onError(t1);
                } catch (Throwable t2) {
                    Exceptions.throwIfFatal(t2);
                    RxJavaPlugins.onError(new CompositeException(t1, t2));
                }
                return;
            }
            downstream.onComplete();
        }
    }
}
