/*
 * A lazy value that is already computed: it holds the value from construction, always reports
 * itself initialized, and prints the value, or "null" when the value is null.
 */
package unnamed;

import java.io.Serializable;

public final class ValueLazy implements LazyValue, Serializable {
    public final Object value;

    @Override // unnamed.LazyValue
    public Object getValue() {
        return this.value;
    }

    @Override // unnamed.LazyValue
    public boolean isInitialized() {
        return true;
    }

    public String toString() {
        return String.valueOf(getValue());
    }

    public ValueLazy(Object obj) {
        this.value = obj;
    }
}
