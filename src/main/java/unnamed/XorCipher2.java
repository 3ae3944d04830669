/*
 * Offers one shared instance whose xorBytes strips a 16-byte key from the ends of its input and
 * XORs it over the remaining middle bytes. lazyClock passes currentClock to LazyFactory.lazy, and
 * currentClock wraps the current time in milliseconds in a ComparatorHolder.
 */
package unnamed;

public final class XorCipher2 {

    public static final XorCipher2 INSTANCE = new XorCipher2();
    public static final LazyValue lazyClock = LazyFactory.lazy(() -> currentClock());

    public static final ComparatorHolder currentClock() {
        return ComparatorHolders.of(System.currentTimeMillis());
    }

    // The first and last 8 bytes form a 16-byte key that is XORed over the bytes in between
    public final byte[] xorBytes(byte[] input) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        // The result drops the 16 key bytes: a 20-byte input gives 4 bytes. Inputs shorter than 16
        // bytes make copyOfRange throw.
        byte[] data = kotlin.collections.ArraysKt.copyOfRange(input, 8, input.length - 8);

        byte[] keyBytes = new byte[16];

        kotlin.collections.ArraysKt.copyInto(input, keyBytes, 0, 0, 8);
        kotlin.collections.ArraysKt.copyInto(input, keyBytes, 8, input.length - 8, input.length);

        int i = 0;
        for (int length = data.length; i < length; i++) {
            byte b = data[i];
            // Key byte i % 16 is used, so data byte 17 reuses key byte 1; XORing again with the
            // same key restores the original byte.
            data[i] = (byte) (b ^ keyBytes[i % 16]);
        }

        return data;
    }
}
