/*
 * Holds one composable lambda wrapping ComposeNavigatorLambda under key 127448943, created once
 * when the class loads and shared by every caller of the getter.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function4;

public final class ComposeSingletons {
   public static final ComposeSingletons INSTANCE = new ComposeSingletons();
   public static Function4 composeNavigatorLambda
         = ComposableLambdaKt.composableLambdaInstance(127448943, false, ComposeNavigatorLambda.INSTANCE);

   public final Function4 getComposeNavigatorLambda() {
      return composeNavigatorLambda;
   }
}
