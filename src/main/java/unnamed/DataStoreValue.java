/*
 * Stores a value with the hash code it had when stored, so checkUnmutated can detect a later
 * in-place change by recomputing the hash. A null value counts as hash 0.
 */
package unnamed;

public final class DataStoreValue extends SizeHolder {

    public final Object value;

    public final int valueHash;

    public DataStoreValue(Object value, int valueHash, int size) {
        super(size, null);
        this.value = value;
        this.valueHash = valueHash;
    }

    public final void checkUnmutated() {
        Object value = this.value;
        int currentHash = value != null ? value.hashCode() : 0;
        // Only a differing hash is caught; an equal hash does not prove the value unchanged.
        if (currentHash != valueHash) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
        }
    }

    public final Object getValue() { return value; }
}
