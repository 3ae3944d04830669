/*
 * Presents several iterables as one sequence: each iterator() call builds a fresh chain over the
 * array's iterables in order, using Guava's Iterators.concat.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

public class ConcatIterable<T> extends FluentIterable<T> {
    public final Iterable<? extends T>[] iterables;

    public ConcatIterable(Iterable<? extends T>[] iterableArr) {
        this.iterables = iterableArr;
    }

    @Override
    public Iterator<T> iterator() {
        return Iterators.concat(new ConcatIndexIterator(this, this.iterables.length));
    }
}
