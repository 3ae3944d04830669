/*
 * Callbacks for a stream's consumer: its Disposable handle, each item, an error, and completion.
 */
package unnamed;

public interface DownstreamSubscriber {
    void onSubscribe(Disposable d);

    void onNext(Object t);

    void onError(Throwable e);

    void onComplete();
}
