/*
 * An ItemBase built with 1 that carries a public mutable long timestamp.
 */
package unnamed;

public final class LongValueItem extends ItemBase {
	
	public long timestamp;
	
	public LongValueItem() {
		super(1);
	}
}
