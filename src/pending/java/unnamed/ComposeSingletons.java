package unnamed;

public final class ComposeSingletons {
   public static final ComposeSingletons INSTANCE = new ComposeSingletons();
   public static QuadFunction composeNavigatorLambda
         = ComposableLambdas.composableLambdaInstance(127448943, false, ComposeNavigatorLambda.INSTANCE);

   public final QuadFunction getComposeNavigatorLambda() {
      return composeNavigatorLambda;
   }
}
