package unnamed;

import java.util.Comparator;

/** Puts nulls after all other values, which keep the given order. */
public final class NullsLastOrdering extends Ordering {
    public final Comparator ordering;

    public NullsLastOrdering(Comparator ordering) {
        this.ordering = ordering;
    }

    @Override
    public int compare(Object left, Object right) {
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return 1;
        }
        if (right == null) {
            return -1;
        }
        return ordering.compare(left, right);
    }
}
