package unnamed;

public abstract class MainDispatcherBase extends ApplicationScope {
    @Override
    public ApplicationScope limitedView(int i, String name) {
        ParallelismKt.requirePositiveParallelism(i);
        return ParallelismKt.withName(this, name);
    }

    public abstract MainDispatcherBase immediate();

    public final String describe() {
        MainDispatcherBase main = Interpolators2.getSpringSpec();
        if (this == main) {
            return "Dispatchers.Main";
        }
        MainDispatcherBase immediate = null;
        try {
            immediate = main.immediate();
        } catch (UnsupportedOperationException e) {
            // no immediate variant available
        }
        if (this == immediate) {
            return "Dispatchers.Main.immediate";
        }
        return null;
    }
}
