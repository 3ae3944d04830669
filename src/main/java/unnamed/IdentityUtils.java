/*
 * Returns an object's identity-based hash, ignoring any overridden hashCode.
 */
package unnamed;

public abstract class IdentityUtils {
    public static final int identityHash(Object obj) {
        return System.identityHashCode(obj);
    }
}
