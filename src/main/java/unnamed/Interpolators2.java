package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class Interpolators2 {
    public static final Interpolators2 INSTANCE;
    public static final CoroutineDispatcher defaultInterpolator;
    public static final CoroutineDispatcher emphasizedInterpolator;

    static {
        Interpolators2 instance = new Interpolators2();
        INSTANCE = instance;
        defaultInterpolator = Dispatchers.getDefault();
        emphasizedInterpolator = Dispatchers.getUnconfined();
    }

    public static final CoroutineDispatcher getDefaultInterpolator() {
        return defaultInterpolator;
    }

    public static final CoroutineDispatcher getStandardInterpolator() {
        return Dispatchers.getIO();
    }

    public static final MainCoroutineDispatcher getSpringSpec() {
        return Dispatchers.getMain();
    }
}
