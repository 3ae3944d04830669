package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractCollection;

/** A read-only collection that can copy itself into an array and be seen as an ImmutableList. */
public abstract class ImmutableCollection extends AbstractCollection {
    public abstract UnmodifiableIterator unmodifiableIterator();

    // Whether this is a view of part of a larger collection.
    public abstract boolean isPartialView();

    // Copies the elements into array from offset on; answers the index after the last one.
    public int copyIntoArray(Object[] array, int offset) {
        for (Object element : this) {
            array[offset++] = element;
        }
        return offset;
    }

    public ImmutableList asList() {
        return asImmutableList();
    }

    public ImmutableList asImmutableList() {
        Object[] elements = toArray();
        return new ImmutableList() {
            @Override
            public Object get(int index) {
                return elements[index];
            }

            @Override
            public boolean isPartialView() {
                return false;
            }

            @Override
            public int size() {
                return elements.length;
            }
        };
    }

    // The object serialized in place of this one.
    public Object writeReplace() {
        return this;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
