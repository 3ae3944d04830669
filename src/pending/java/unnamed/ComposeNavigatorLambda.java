package unnamed;

import kotlin.Unit;

public final class ComposeNavigatorLambda implements QuadFunction {
   public static final ComposeNavigatorLambda INSTANCE = new ComposeNavigatorLambda();

   public final void renderContent(ContentScope owner, BackStackEntry backstackEntry, Composer $composer, int $changed) {
      if (ComposerTracing.isTraceInProgress()) {
         ComposerTracing.traceEventStart(127448943, $changed, -1, "androidx.navigation.compose.ComposableSingletons$ComposeNavigatorKt.lambda$127448943.<anonymous> (ComposeNavigator.kt:61)");
      }

      if (ComposerTracing.isTraceInProgress()) {
         ComposerTracing.traceEventEnd();
      }
   }

   @Override
   public Object invoke(Object owner, Object backstackEntry, Object composer, Object changed) {
      this.renderContent((ContentScope)owner, (BackStackEntry)backstackEntry, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
