/*
 * Orders values by mapping each through function and comparing the two results with the wrapped
 * comparator.
 */
package unnamed;

import java.util.Comparator;

/** Compares the results of the function applied to both values. */
public final class ByFunctionOrdering extends Ordering {
    public final ObjectMapper function;
    public final Comparator ordering;

    public ByFunctionOrdering(ObjectMapper function, Comparator ordering) {
        // A null function or comparator fails here with NullPointerException, not later in
        // compare.
        this.function = (ObjectMapper) Checks.checkNotNull(function);
        this.ordering = (Comparator) Checks.checkNotNull(ordering);
    }

    @Override
    public int compare(Object left, Object right) {
        return ordering.compare(function.apply(left), function.apply(right));
    }
}
