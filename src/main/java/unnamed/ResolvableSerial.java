/*
 * Deserialization replaces each instance with whatever LocaleResolver.forKey returns for its key.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class ResolvableSerial implements Resolvable, Serializable {

    /**
     * The fixed serial id keeps existing streams readable while it stays unchanged.
     */
    private static final long serialVersionUID = 7535258609338176893L;
    public abstract String getKey();

    public Object readResolve() throws ObjectStreamException {
        return LocaleResolver.forKey(getKey());
    }
}
