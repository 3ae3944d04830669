package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;

import sun.misc.Unsafe;

/** Raw memory reads for direct buffers (protobuf's UnsafeUtil, package-private there): a buffer's native address, a byte at an address. */
public final class MemoryAccess {
    private static final Unsafe UNSAFE;
    private static final long BUFFER_ADDRESS_OFFSET;

    static {
        try {
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            UNSAFE = (Unsafe) theUnsafe.get(null);
            BUFFER_ADDRESS_OFFSET = UNSAFE.objectFieldOffset(Buffer.class.getDeclaredField("address"));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private MemoryAccess() {
    }

    public static long getAddress(Buffer buffer) {
        return UNSAFE.getLong(buffer, BUFFER_ADDRESS_OFFSET);
    }

    public static byte getByte(long address) {
        return UNSAFE.getByte(address);
    }
}
