package unnamed;

/**
 * Immutable pair of an int and a boolean with value-based equality and hashing.
 */
public final class IntBoolPair {
    public static final IntBoolPair DEFAULT = new IntBoolPair(0, false);

    public final int value;
    public final boolean flag;

    public IntBoolPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        IntBoolPair other = (IntBoolPair) obj;

        return value == other.value && flag == other.flag;
    }

    @Override
    public int hashCode() {
        int result = value;
        // The value is shifted left and the flag added as the low bit: value 3 with true gives 7,
        // with false gives 6.
        result = (result << 1) + (flag ? 1 : 0);
        return result;
    }
}
