/*
 * Lazily creates one CacheEntry per Class through ClassValue's per-class caching.
 */
package unnamed;

public final class ClassScopedCache extends ClassValue {
   @Override
   public CacheEntry computeValue(Class type) {
      return new CacheEntry();
   }
}
