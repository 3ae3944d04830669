/*
 * Subclasses supply get and size; iteration is built on them, so every list walks its elements by
 * index.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

/** A read-only indexed ImmutableCollection. */
public abstract class ImmutableList extends ImmutableCollection {
    public abstract Object get(int index);

    @Override
    public java.util.Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public UnmodifiableIterator unmodifiableIterator() {
        return new UnmodifiableIterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public Object next() {
                // A finished iterator throws NoSuchElementException here instead of calling get
                // past size.
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(index++);
            }
        };
    }

    @Override
    public ImmutableList asImmutableList() {
        // A list already is an immutable list, so no array copy is made as in ImmutableCollection.
        return this;
    }
}
