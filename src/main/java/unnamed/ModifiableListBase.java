/*
 * An AbstractList carrying a mutability flag that ensureIsMutable checks, throwing
 * UnsupportedOperationException while the flag is false.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ModifiableListBase extends AbstractList {
    /**
     * Not final, so it can change after construction.
     */
    public boolean isMutable;

    public ModifiableListBase(boolean isModifiable) {
        this.isMutable = isModifiable;
    }

    public abstract ModifiableListBase mutableCopyWithCapacity(int capacity);

    public void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
