/*
 * Exposes a name, a ProviderFactory and an initialize step.
 */
package unnamed;

public interface FeatureProvider {
   ProviderFactory getFactory();

   String getName();

   void initialize();
}
