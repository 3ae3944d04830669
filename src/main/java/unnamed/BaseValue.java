/*
 * Empty abstract base type that declares no state or behaviour.
 */
package unnamed;

public abstract class BaseValue {
}
