/*
 * A Kotlin Lazy whose value is read through getValue and whose isInitialized tells whether that
 * value has been computed yet.
 */
package unnamed;

public interface LazyValue<T> extends kotlin.Lazy<T> {

    T getValue();

    boolean isInitialized();

}
