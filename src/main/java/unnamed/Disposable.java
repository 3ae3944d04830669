/*
 * A single dispose action; disposed() returns the shared EmptyDisposable instance.
 */
package unnamed;

public interface Disposable {
    void dispose();

    static Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }
}
