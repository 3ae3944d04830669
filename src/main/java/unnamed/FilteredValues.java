package unnamed;

import com.google.common.base.Objects;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/** The values of a FilteredMultimap: those of its entries that pass the predicate. */
public final class FilteredValues extends AbstractCollection {
    public final FilteredMultimap multimap;

    public FilteredValues(FilteredMultimap multimap) {
        this.multimap = multimap;
    }

    @Override
    public Iterator iterator() {
        return Functions.valueIterator(multimap.entries().iterator());
    }

    @Override
    public boolean contains(Object o) {
        return multimap.containsValue(o);
    }

    @Override
    public int size() {
        return multimap.size();
    }

    @Override
    public void clear() {
        multimap.clear();
    }

    // Removes the first passing entry of the unfiltered multimap that has this value.
    @Override
    public boolean remove(Object o) {
        Iterator it = multimap.unfiltered.entries().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (multimap.entryPredicate().apply(entry) && Objects.equal(entry.getValue(), o)) {
                it.remove();
                return true;
            }
        }
        return false;
    }
}
