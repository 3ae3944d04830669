package unnamed;

public final class ComparatorHolders {
    // Kotlin's Random(seed): the same seed gives the same numbers.
    public static ComparatorHolder of(long seed) {
        kotlin.random.Random random = kotlin.random.RandomKt.Random(seed);
        return new ComparatorHolder() {
            @Override
            public int nextBits(int bitCount) {
                return random.nextBits(bitCount);
            }
        };
    }
}
