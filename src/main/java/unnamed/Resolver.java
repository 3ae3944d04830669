/*
 * Single-method interface that produces a value from a given ResolveScope.
 */
package unnamed;

public interface Resolver {
   Object resolve(ResolveScope scope);
}
