/*
 * Single-method mapping from one untyped object to another.
 */
package unnamed;

public interface ValueMapper {
	
	public Object apply(Object t);
}
