/*
 * Abstract subclass of Defaults that adds no members of its own.
 */
package unnamed;

public abstract class AbstractProviderBase extends Defaults {
}
