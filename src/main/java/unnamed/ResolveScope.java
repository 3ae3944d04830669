/*
 * Declares no members, so it acts only as a marker type.
 */
package unnamed;

public interface ResolveScope {
}
