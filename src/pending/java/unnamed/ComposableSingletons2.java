package unnamed;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();
    public static ComposableBlock lambda1;

    static {
        lambda1 = ComposableLambdas.lambdaInstance(
                1941110855,
                false,
                ComposableSingletonsLambda1.INSTANCE
        );
    }


    public final ComposableBlock getLambda1() {
        return lambda1;
    }
}
