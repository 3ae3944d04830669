package unnamed;

/** The token class of a JSON character, as CharCursor reads it (10 stands for the end of the text). */
public final class CharTypes {
    private CharTypes() {
    }

    public static byte charType(char c) {
        switch (c) {
            case '"': return 1;
            case ' ': case '\n': case '\r': case '\t': return 3;
            case ',': return 4;
            case ':': return 5;
            case '{': return 6;
            case '}': return 7;
            case '[': return 8;
            case ']': return 9;
            default: return 0;
        }
    }
}
