package unnamed;

/**
 * Equivalence between objects.
 * Could also be thought of as a predicate determining whether two objects
 * are equivalent for all intents and purposes.
 */
public interface Equivalence {

    /**
     * Compares the specified objects for equality.
     *
     * @param o1 one of the objects being tested.
     * @param o2 the other object being tested.
     * @return true if the objects are (according to this equivalence type) the same
     */
    boolean equals(Object o1, Object o2);

    /**
     * Returns a hash code for the given object, consistent with [equals].
     */
    int hashCode(Object o1);
}
