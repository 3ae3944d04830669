package unnamed;

import java.util.Random;

/** Kotlin's AbstractPlatformRandom: a kotlin Random drawing its bits from a java.util.Random. */
public abstract class RandomSourceBase extends ComparatorHolder {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of one int; none when bitCount is 0.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    public int nextInt2(int from, int until) {
        return nextInt(from, until);
    }

    public long nextLong3(long until) {
        return nextLong(until);
    }

    public long nextLong2(long from, long until) {
        return nextLong(from, until);
    }
}
