/*
 * Equal only to other StrictEqualityObject instances that BaseValue's equals also accepts; hashing
 * is BaseValue's, unchanged.
 */
package unnamed;

public final class StrictEqualityObject extends BaseValue {

    @Override
    public boolean equals(Object other) {
        return other instanceof StrictEqualityObject && super.equals(other);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
