/*
 * Describes an array type by tag and element size, with array creation and value lookup.
 */
package unnamed;

public interface TaggedArrayType {

    String getTag();

    int getTypeSize();

    Object newArray(int length);

    int indexOf(Object value);
}
