/*
 * Immutable holder for one int that implements ColorValue2, with equality and hashing based on
 * that value.
 */
package unnamed;

public final class IntWrapper implements ColorValue2 {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntWrapper)) {
            return false;
        }
        return this.value == ((IntWrapper) obj).value;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so equal values hash equally.
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        // The value is placed between two strings decoded by XorCipher.
        return XorCipher.decodeToString(new byte[]{}, new byte[]{}) + this.value + XorCipher.decodeToString(new byte[]{}, new byte[]{});
    }
}
