/*
 * Returns Kotlin's COROUTINE_SUSPENDED marker, the value suspend functions return when they
 * suspend.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class SuspendedResult extends ContinuationUtils {
	public static Object getCOROUTINE_SUSPENDED() {
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}
