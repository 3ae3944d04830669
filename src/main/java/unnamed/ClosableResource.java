/*
 * AutoCloseable whose close declares no checked exception, so try-with-resources needs no catch.
 */
package unnamed;

public interface ClosableResource extends AutoCloseable {
	@Override
	public void close();
}
