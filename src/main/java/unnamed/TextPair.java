/*
 * An immutable pair of two strings, exposed as public final fields and through getters. toString
 * puts each value after a string from XorCipher.decodeToString, and the constructor also calls
 * that method twice before storing the values.
 */
package unnamed;

public final class TextPair {

    public final String first;
    public final String second;

    public TextPair(String first, String second) {
        // Decoded values are not used
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return XorCipher.decodeToString(new byte[]{}, new byte[]{}) + first
                + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + second;
    }
}
