/*
 * Abstract holder of two PairElement values; of() returns a DefaultPairSource built from them in
 * order.
 */
package unnamed;

public abstract class PairSource {
    public static PairSource of(PairElement first, PairElement second) {
        return new DefaultPairSource(first, second);
    }

    public abstract PairElement getFirst();

    public abstract PairElement getSecond();
}
