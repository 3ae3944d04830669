package unnamed;

import java.util.Random;

public abstract class RandomSourceBase {
    public abstract Random getRandom();

    public abstract int nextInt2(int from, int until);

    public abstract long nextLong3(long until);

    public abstract long nextLong2(long from, long until);
}
