/*
 * A marker type with no members; implementing it adds no behaviour.
 */
package unnamed;

public interface TypeOption {
}
