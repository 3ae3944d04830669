package unnamed;

/** How many chars CharArrayPool keeps at most (kotlinx-serialization's pool size: 2M chars unless set). */
public final class PoolLimits {
    private PoolLimits() {
    }

    public static int maxChars() {
        return Integer.getInteger("kotlinx.serialization.json.pool.size", 2 * 1024 * 1024);
    }
}
