package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the positions 0 to size - 1 and answers the element at each (Guava's AbstractIndexedListIterator is
 * package-private).
 */
public abstract class AbstractIndexedIterator<E> implements Iterator<E> {
    private final int size;
    private int position;

    protected AbstractIndexedIterator(int size) {
        this.size = size;
    }

    public abstract E iteratorAt(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return iteratorAt(position++);
    }
}
