package unnamed;

/**
 * Kotlin's kotlin.random.Random under the project's name: XorCipher2's clock-seeded generator
 * (ComparatorHolders.of) and VersionAwareFactory's platform generators (RandomSourceBase) are both one.
 */
public abstract class ComparatorHolder extends kotlin.random.Random {
}
