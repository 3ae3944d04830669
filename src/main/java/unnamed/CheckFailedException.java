/*
 * Unchecked exception with no message, a subtype of IllegalStateException.
 */
package unnamed;

public class CheckFailedException extends IllegalStateException {
}
