/*
 * Wraps a supplier so that, once a call stores a non-null wrapped result, later calls reuse it
 * without calling the supplier again.
 */
package unnamed;

public abstract class SupplierUtils {

    public interface Supplier {
        Object get();
    }

    public static Supplier memoize(final Supplier supplier) {
        return new Supplier() {
            public volatile Object value;

            // Double-checked lazy initialization of the cached value
            @Override
            public Object get() {
                if (this.value == null) {
                    synchronized (this) {
                        if (this.value == null) {
                            // The second check stops a thread that waited on the lock from calling
                            // the supplier after another thread has already filled the value.
                            this.value = LazyValueFactory.wrap(supplier.get());
                        }
                    }
                }
                return this.value;
            }
        };
    }
}
