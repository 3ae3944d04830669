package unnamed;

public abstract class ParallelismKt {
    public static final void requirePositiveParallelism(int $this$requirePositiveParallelism) {
        if (!($this$requirePositiveParallelism >= 1)) {
            String str = "Expected positive parallelism level, but got " + $this$requirePositiveParallelism;
            throw new IllegalArgumentException(str.toString());
        }
    }

    public static final ApplicationScope withName(ApplicationScope $this$withName, String name) {
        return name == null ? $this$withName : new NamedScope($this$withName, name);
    }
}
