/*
 * Converts ComponentKey to and from its string form, returning null for null input instead of
 * calling through.
 */
package unnamed;

public final class NullSafeConverter {

    public final String toStringOrNull(ComponentKey key) {
        if (key != null) return key.toString();
        return null;
    }


    public final ComponentKey parseOrNull(String s) {
        if (s != null) return ComponentKey.fromString(s);
        return null;
    }
}
