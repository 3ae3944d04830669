/*
 * Holds Disposables: add and remove return booleans, and one remove variant also disposes.
 */
package unnamed;

public interface DisposableContainer {
    boolean add(Disposable d);

    boolean removeAndDispose(Disposable d);

    boolean remove(Disposable d);
}
