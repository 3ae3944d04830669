/*
 * Gives one shared multimap with no keys, built on an empty ImmutableMap.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

/** The multimap with no keys. */
public final class EmptyImmutableMultimap extends ImmutableSetValueMap {
    public static final EmptyImmutableMultimap INSTANCE = new EmptyImmutableMultimap();
    private static final long serialVersionUID = 0;

    private EmptyImmutableMultimap() {
        super(ImmutableMap.of(), 0);
    }

    /**
     * When a copy is deserialized, this returns the shared INSTANCE, so the reader never gets a
     * second copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
