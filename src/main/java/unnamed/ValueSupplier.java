/*
 * Supplies a HelpContent value on demand.
 */
package unnamed;

public interface ValueSupplier {
    HelpContent get();
}
