/*
 * Builds, for a requested index, a new iterator over that one of a ConcatIterable's source
 * iterables, creating it only when that index is asked for.
 */
package unnamed;

import java.util.Iterator;

public class ConcatIndexIterator<T> extends AbstractIndexedIterator<Iterator<? extends T>> {
    public final ConcatIterable concatIterable;

    public ConcatIndexIterator(ConcatIterable concatIterable, int i) {
        super(i);
        this.concatIterable = concatIterable;
    }

    @Override
    public Iterator<? extends T> iteratorAt(int i) {
        return this.concatIterable.iterables[i].iterator();
    }
}
