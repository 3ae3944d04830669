package unnamed;

import java.util.Comparator;

/** An Ordering that compares as the given comparator does. */
public final class ComparatorOrdering extends Ordering {
    public final Comparator comparator;

    public ComparatorOrdering(Comparator comparator) {
        this.comparator = (Comparator) Checks.checkNotNull(comparator);
    }

    @Override
    public int compare(Object left, Object right) {
        return comparator.compare(left, right);
    }
}
