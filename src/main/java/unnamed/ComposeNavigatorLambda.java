/*
 * A stateless singleton composable body that takes an animated scope, a back stack entry, a
 * composer and change flags and draws nothing. When composition tracing is on, it only emits a
 * start and an end trace event; ComposeSingletons wraps it as a shared composable lambda.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class ComposeNavigatorLambda implements Function4 {
   public static final ComposeNavigatorLambda INSTANCE = new ComposeNavigatorLambda();

   public final void renderContent(AnimatedContentScope owner, NavBackStackEntry backstackEntry, Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         // Key 127448943 is the same key ComposeSingletons registers this body under, which ties
         // the trace event to that lambda.
         ComposerKt.traceEventStart(127448943, $changed, -1, "androidx.navigation.compose.ComposableSingletons$ComposeNavigatorKt.lambda$127448943.<anonymous> (ComposeNavigator.kt:61)");
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }

   @Override
   public Object invoke(Object owner, Object backstackEntry, Object composer, Object changed) {
      // The Function4 entry point casts each argument, unboxes the change flags to an int, and
      // returns Unit as the Kotlin function type requires.
      this.renderContent((AnimatedContentScope)owner, (NavBackStackEntry)backstackEntry, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
