/*
 * Helpers for Guava multisets: immutableEntry delegates to Guava's own, and EntrySet is a set of
 * (element, count) pairs read from multiset().
 */
package unnamed;

import com.google.common.collect.Multiset;

import java.util.AbstractSet;

public abstract class Multisets {
    public static Multiset.Entry immutableEntry(Object element, int count) {
        return com.google.common.collect.Multisets.immutableEntry(element, count);
    }

    /** The (element, count) pairs of multiset(). */
    public abstract static class EntrySet extends AbstractSet {
        public abstract Multiset multiset();

        @Override
        public boolean contains(Object o) {
            if (o instanceof Multiset.Entry) {
                Multiset.Entry entry = (Multiset.Entry) o;
                // An entry matches only when its count is positive and equals the multiset's
                // count, so (a,0) is never contained even when a is absent.
                return entry.getCount() > 0 && multiset().count(entry.getElement()) == entry.getCount();
            }
            return false;
        }

        @Override
        public void clear() {
            multiset().clear();
        }
    }
}
