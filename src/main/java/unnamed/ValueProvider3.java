/*
 * Generic supplier that hands out one value of type T through get.
 */
package unnamed;

public interface ValueProvider3<T> {
    T get();
}
