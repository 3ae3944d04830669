/*
 * Final WrapperBase subclass that passes a BufferedStream to the base constructor and adds
 * nothing.
 */
package unnamed;

public final class ProviderWrapper extends WrapperBase {
	public ProviderWrapper(BufferedStream provider) {
		super(provider);
	}
}
