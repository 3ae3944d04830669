package unnamed;

import java.util.Random;

/**
 * Kotlin's PlatformImplementations under the project's name: the platform's choices that VersionAwareFactory
 * narrows by SDK level (DefaultHolder keeps the one instance).
 */
public class BaseFactory {
    // A generator for each thread, kept by the returned source.
    public ComparatorHolder createStrategy() {
        ThreadLocal<Random> perThread = ThreadLocal.withInitial(Random::new);
        return new RandomSourceBase() {
            @Override
            public Random getRandom() {
                return perThread.get();
            }
        };
    }

    public Strategy createImpl() {
        return new LegacyImpl();
    }
}
