package unnamed;

/** Static utility methods pertaining to {@code char} values. */
public abstract class CharUtil {

    /**
     * Returns the {@code char} value that is equal to {@code value}, if possible.
     *
     * @param value any value in the range of the {@code char} type
     * @return the {@code char} value that equals {@code value}
     */
    public static char toCharChecked(long value) {
        char chars = (char) (int) value;
        Checks.checkArgument(chars == value, "Out of range: %s", value);
        return chars;
    }

    /**
     * Checks if the given char is contained in the array of chars.
     *
     * @param charArray the array to check.
     * @param c         the char to check.
     * @return true if the char is contained in the array, false otherwise.
     */
    public static boolean contains(char[] charArray, char c) {
        for (char charTemp : charArray) {
            if (charTemp == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines two bytes into one char: {@code char = (high << 8) | low}
     *
     * @param b1 high byte
     * @param b2 low byte
     * @return combined char
     */
    public static char bytesToChar(byte b1, byte b2) {
        return (char) ((b1 << 8) | (b2 & 0xFF));
    }
}
