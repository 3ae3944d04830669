/*
 * Immutable ValueHolder subtype that carries a single int value.
 */
package unnamed;

public final class IntValueHolder extends ValueHolder {
    public final int value;

    public IntValueHolder(final int value) {
        this.value = value;
    }
}
