package unnamed;

/** Hashes and compares text regions regardless of letter case, as header names are matched. */
public final class StringHashing {
    private StringHashing() {}

    public static int hash(CharSequence text, int start, int end) {
        int hash = 0;
        for (int i = start; i < end; i++) {
            hash = 31 * hash + Character.toLowerCase(text.charAt(i));
        }
        return hash;
    }

    // Bit 1 of mask defaults start to 0, bit 2 defaults end to the text's length.
    public static int hashWithDefaults(CharSequence text, int start, int end, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            start = 0;
        }
        if ((mask & 2) != 0) {
            end = text.length();
        }
        return hash(text, start, end);
    }

    /** Whether text[start, end) equals other, letter case aside. */
    public static boolean regionEquals(CharSequence text, int start, int end, CharSequence other) {
        if (end - start != other.length()) {
            return false;
        }
        for (int i = start; i < end; i++) {
            if (Character.toLowerCase(text.charAt(i)) != Character.toLowerCase(other.charAt(i - start))) {
                return false;
            }
        }
        return true;
    }
}
