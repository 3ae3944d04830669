/*
 * ParameterValues whose Companion exposes the shared EmptyParameters.INSTANCE as dispatcher, and
 * whose DefaultImpls.run only forwards to ParameterValues.DefaultImpls.run.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ScopeProvider extends ParameterValues {
   /**
    * One static Companion instance, reachable both here and through $$INSTANCE.
    */
   ScopeProvider.Companion Companion = ScopeProvider.Companion.$$INSTANCE;

   final class Companion {
      public static final ScopeProvider.Companion $$INSTANCE = new ScopeProvider.Companion();
      public static final ScopeProvider dispatcher = EmptyParameters.INSTANCE;

      public final ScopeProvider getDispatcher() {
         return dispatcher;
      }
   }

   abstract class DefaultImpls {
      public static void run(ScopeProvider scope, Function2 block) {
         ParameterValues.DefaultImpls.run(scope, block);
      }
   }
}
