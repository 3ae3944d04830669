/*
 * Holds an immutable pair of strings, where getPrevious returns first and getNew returns second.
 */
package unnamed;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getNew() {
        return second;
    }

    public final String getPrevious() {
        return first;
    }
}
