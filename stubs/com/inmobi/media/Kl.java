// Stands in for the InMobi SDK (com.inmobi.media), which no registry serves: only the members its internals kept in
// the app call (shrunk names as the SDK ships them).
package com.inmobi.media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The owner of a suspending step; the stand-in step completes at once. */
public final class Kl {
    public static Object c(Kl owner, Object arg, Continuation<?> continuation) {
        return Unit.INSTANCE;
    }
}
