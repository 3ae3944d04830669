/*
 * A single unit of work run through execute, with no arguments and no result.
 */
package unnamed;

public interface Job {
	public void execute();
}
