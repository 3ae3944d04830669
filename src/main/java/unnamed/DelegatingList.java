/*
 * An immutable collection whose iteration and array copying both go through asList(), while
 * subclasses supply get. asImmutableList wraps this object in an ImmutableList that forwards get,
 * size and isPartialView back here.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public abstract class DelegatingList extends ImmutableCollection {
    @Override public int copyIntoArray(Object[] array, int offset) {
        return asList().copyIntoArray(array, offset);
    }
    @Override public ImmutableList asImmutableList() {
        // The anonymous list holds no elements of its own. Each call reads this collection live,
        // so it always reflects what get and size currently return.
        return new ImmutableList() {
            @Override public Object get(int index) {
                return DelegatingList.this.get(index);
            }
            @Override public boolean isPartialView() {
                return DelegatingList.this.isPartialView();
            }
            @Override public int size() {
                return DelegatingList.this.size();
            }

            @Override public Object writeReplace() {
                return super.writeReplace();
            }
        };
    }
    public abstract Object get(int index);
    /**
     * Iteration comes from asList(), not from calling get directly.
     */
    @Override public Iterator iterator() {
        return unmodifiableIterator();
    }
    @Override public UnmodifiableIterator unmodifiableIterator() {
        return asList().unmodifiableIterator();
    }

    @Override public Object writeReplace() {
        return super.writeReplace();
    }
}
