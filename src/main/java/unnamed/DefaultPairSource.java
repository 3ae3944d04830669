/*
 * Holds two PairElements fixed at construction and returns them through PairSource's getFirst and
 * getSecond; both fields are also public.
 */
package unnamed;

public final class DefaultPairSource extends PairSource {
    public final PairElement first;
    public final PairElement second;

    public DefaultPairSource(PairElement first, PairElement second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public PairElement getFirst() {
        return first;
    }

    @Override
    public PairElement getSecond() {
        return second;
    }
}
