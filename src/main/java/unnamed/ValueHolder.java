/*
 * A mutable box that holds a single value in one public field.
 */
package unnamed;

public class ValueHolder {
    public Object value;
}
