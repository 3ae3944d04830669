/*
 * Integer and long helpers that find the last element of an arithmetic progression from start
 * toward end with a given step, built on a modulo that always returns a value in 0 to modulus-1.
 */
package unnamed;

public abstract class ProgressionUtils {
    public static final int differenceModulo(int a, int b, int modulus) {
        // Reducing both operands first keeps the difference between -(modulus-1) and modulus-1, so
        // the subtraction cannot overflow.
        return mod(mod(a, modulus) - mod(b, modulus), modulus);
    }

    public static final long differenceModuloLong(long a, long b, long modulus) {
        return modLong(modLong(a, modulus) - modLong(b, modulus), modulus);
    }

    public static final int progressionLastInt(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Drops the remainder, so start 0, end 10, step 3 gives 10 - 1 = 9, for the
                // sequence 0, 3, 6, 9; when start is at or past end, end is returned unchanged.
                end -= differenceModulo(end, start, step);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }

            if (start > end) {
                // For start 10, end 0, step -3, differenceModulo(10, 0, 3) is 1, so the last
                // element is 1, for the sequence 10, 7, 4, 1.
                end += differenceModulo(start, end, -step);
            }
        }

        return end;
    }

    public static final long progressionLastLong(long start, long end, long step) {
        if (step > 0L) {
            if (start < end) {
                end -= differenceModuloLong(end, start, step);
            }
        } else {
            if (step >= 0L) {
                throw new IllegalArgumentException("Step is zero.");
            }

            if (start > end) {
                end += differenceModuloLong(start, end, -step);
            }
        }

        return end;
    }

    public static final int mod(int value, int modulus) {
        // Java's % keeps the dividend's sign, so -7 % 3 is -1, which is shifted to 2; a modulus of
        // zero throws ArithmeticException.
        value %= modulus;
        return value >= 0 ? value : value + modulus;
    }

    public static final long modLong(long value, long modulus) {
        value %= modulus;
        return value >= 0L ? value : value + modulus;
    }
}
