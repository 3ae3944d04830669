package unnamed;

public final class Interpolators2 {
    public static final Interpolators2 INSTANCE;
    public static final ApplicationScope defaultInterpolator;
    public static final ApplicationScope emphasizedInterpolator;

    static {
        Interpolators2 instance = new Interpolators2();
        INSTANCE = instance;
        defaultInterpolator = DefaultDispatcher.INSTANCE;
        emphasizedInterpolator = EmphasizedDispatcher.INSTANCE;
    }

    public static final ApplicationScope getDefaultInterpolator() {
        return defaultInterpolator;
    }

    public static final ApplicationScope getStandardInterpolator() {
        return StandardDispatcher.INSTANCE;
    }

    public static final MainDispatcherBase getSpringSpec() {
        return MainDispatcherHolder.DISPATCHER;
    }
}
