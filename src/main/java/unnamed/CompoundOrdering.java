package unnamed;

import java.util.Comparator;

/** Compares by the first ordering, and by the second where the first finds a tie. */
public final class CompoundOrdering extends Ordering {
    public final Comparator first;
    public final Comparator second;

    public CompoundOrdering(Comparator first, Comparator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int compare(Object left, Object right) {
        int result = first.compare(left, right);
        return result != 0 ? result : second.compare(left, right);
    }
}
