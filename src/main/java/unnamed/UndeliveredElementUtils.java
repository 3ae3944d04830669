/*
 * Runs an undelivered-element callback and turns a failure into a WrappedRuntimeException2. The
 * failure either becomes a new wrapper or is attached as suppressed to the exception passed in.
 * callUndeliveredElement passes any resulting exception to the coroutine exception handler of the
 * given context.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlin.jvm.functions.Function1;

public abstract class UndeliveredElementUtils {

   // Default-argument bridge: bit 2 of the mask means the exception argument was omitted
   public static WrappedRuntimeException2 callCatchingUndeliveredElement$default(Function1 function, Object obj, WrappedRuntimeException2 wrappedRuntimeException2, int mask, Object marker) {
      if ((mask & 2) != 0) {
         wrappedRuntimeException2 = null;
      }

      return callCatchingUndeliveredElement(function, obj, wrappedRuntimeException2);
   }

   public static final WrappedRuntimeException2 callCatchingUndeliveredElement(Function1 function, Object obj, WrappedRuntimeException2 wrappedRuntimeException2) {
      try {
         function.invoke(obj);
      } catch (Throwable throwable) {
         // If the exception passed in already has this throwable as its cause, a new wrapper is
         // returned instead. With no exception passed in, a throw gives a new wrapper whose
         // message names the element.
         if (wrappedRuntimeException2 != null && wrappedRuntimeException2.getCause() != throwable) {
            ExceptionsKt.addSuppressed(wrappedRuntimeException2, throwable);
         } else {
            return new WrappedRuntimeException2("Exception in undelivered element handler for " + obj, throwable);
         }
      }
      // If the callback does not throw, the exception passed in (possibly null) is returned
      // unchanged.
      return wrappedRuntimeException2;
   }

   public static final void callUndeliveredElement(Function1 function, Object obj, CoroutineContext coroutineContext) {
      WrappedRuntimeException2 ex;
      if ((ex = callCatchingUndeliveredElement(function, obj, null)) != null)
         CoroutineExceptionHandlerKt.handleCoroutineException(coroutineContext, ex);
   }
}
