package unnamed;

/** Signals stored in a queue: a value stands for itself, completion and errors are marked (RxJava's NotificationLite). */
public final class Notifications {
    static final Object COMPLETE = new Object();

    static final class ErrorSignal {
        final Throwable error;

        ErrorSignal(Throwable error) {
            this.error = error;
        }
    }

    public static Object next(Object value) {
        return value;
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static Object error(Throwable error) {
        return new ErrorSignal(error);
    }

    /** Hands the signal to the subscriber; true when it ended the stream. */
    static boolean accept(Object signal, DownstreamSubscriber subscriber) {
        if (signal == COMPLETE) {
            subscriber.onComplete();
            return true;
        }
        if (signal instanceof ErrorSignal) {
            subscriber.onError(((ErrorSignal) signal).error);
            return true;
        }
        subscriber.onNext(signal);
        return false;
    }
}
