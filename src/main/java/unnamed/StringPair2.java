package unnamed;

/**
 * Immutable holder for two strings read through getFirst and getSecond; neither value is checked
 * for null.
 */
public final class StringPair2 {

    public final String first;
    public final String second;

    public  StringPair2(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getSecond() {
        return this.second;
    }
}
