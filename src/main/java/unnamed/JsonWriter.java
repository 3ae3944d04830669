/*
 * Declares writes of a long, a single char, and two kinds of string.
 */
package unnamed;

public interface JsonWriter {
    void writeLong(long value);

    void writeChar(char value);

    void writeRawString(String value);

    void writeString(String value);
}
