package unnamed;

import retrofit2.Response;

public final class ObservableMapper extends Observable {
    public final Observable upstream;

    public ObservableMapper(Observable upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribeActual(DownstreamSubscriber observer) {
        this.upstream.subscribe(new ResponseObserver(observer));
    }

    public static class ResponseObserver implements DownstreamSubscriber {
        public final DownstreamSubscriber downstream;

        public ResponseObserver(DownstreamSubscriber observer) {
            this.downstream = observer;
        }

        public void onResponse(Response response) {
            downstream.onNext(ResultFactory.fromResponse(response));
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(Object response) {
            onResponse((Response) response);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            try {
                downstream.onNext(ResultFactory.fromError(throwable));
            } catch (Throwable t1) {
                try {
                    downstream.onError(t1);
                } catch (Throwable t2) {
                    ExceptionUtil.throwIfFatal(t2);
                    ErrorReporter.onError(new CombinedException(t1, t2));
                }
                return;
            }
            downstream.onComplete();
        }
    }
}
