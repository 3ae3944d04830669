/*
 * Contract for passing an Object result in through resume or tryResume, alongside a
 * CoroutineContext.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineResultHandler {
    void attach(Disposable2 disposable2);

    CoroutineContext getContext();

    void resume(Object obj);

    boolean tryResume(Object obj, Object obj2);
}
