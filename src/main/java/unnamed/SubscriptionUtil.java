package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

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
}
