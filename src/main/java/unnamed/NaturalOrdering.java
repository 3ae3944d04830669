/*
 * One shared instance, since the constructor is private, compares two values through the left
 * value's compareTo.
 */
package unnamed;

/** Orders Comparable values by their own compareTo. */
public final class NaturalOrdering extends Ordering {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    private NaturalOrdering() {
    }

    @Override
    public int compare(Object left, Object right) {
        Checks.checkNotNull(left);
        Checks.checkNotNull(right);
        // The left value must be Comparable, or the cast throws ClassCastException.
        return ((Comparable) left).compareTo(right);
    }
}
