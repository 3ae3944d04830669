/*
 * Marker interface with no members; implementers only take on the type.
 */
package unnamed;

public interface CallbackValue {
}
