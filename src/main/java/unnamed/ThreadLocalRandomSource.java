/*
 * Random source where every call delegates to the current thread's ThreadLocalRandom, so threads
 * share no generator state.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSourceBase {
	@Override
	public int nextInt2(int i, int i0) {
		// The lower bound is inclusive and the upper exclusive; i >= i0 throws.
		return ThreadLocalRandom.current().nextInt(i, i0);
	}

	@Override
	public Random getRandom() {
		return ThreadLocalRandom.current();
	}

	@Override
	public long nextLong3(long l) {
		return ThreadLocalRandom.current().nextLong(l);
	}

	@Override
	public long nextLong2(long l, long l0) {
		return ThreadLocalRandom.current().nextLong(l, l0);
	}
}
