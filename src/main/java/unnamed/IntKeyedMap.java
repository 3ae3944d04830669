package unnamed;

import android.util.SparseArray;

import java.util.Iterator;

/** Values by int key that iterate over their values (Launcher3's IntSparseArrayMap). */
public class IntKeyedMap<T> extends SparseArray<T> implements Iterable<T> {

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public T next() {
                return valueAt(index++);
            }
        };
    }
}
