package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/** Checks an onSubscribe call: a subscriber takes one upstream only (RxJava's DisposableHelper.validate). */
public final class SubscriptionUtil {
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }

    // Puts next in the field in place of what it held; once the field holds the disposed marker, next is disposed instead.
    public static boolean replace(AtomicReference field, Disposable next) {
        for (;;) {
            Object current = field.get();
            if (current == Disposable.disposed()) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, next)) {
                return true;
            }
        }
    }
}
