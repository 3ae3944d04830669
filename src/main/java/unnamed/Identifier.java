/*
 * Wraps any object, null included, in a final field; of simply calls the constructor.
 */
package unnamed;

public final class Identifier {
    public final Object value;

    public Identifier(Object value) {
        this.value = value;
    }

    public static Identifier of(Object value) {
        return new Identifier(value);
    }
}
