/*
 * Rethrows an OwnedAbortException unless its owner is the given object, compared by identity.
 */
package unnamed;

public abstract class ExceptionUtils {
	public static final void rethrowUnless(OwnedAbortException exception, Object object) {
		if (exception.owner != object) {
			throw exception;
		}
	}
}
