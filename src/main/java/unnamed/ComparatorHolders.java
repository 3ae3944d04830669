package unnamed;

public final class ComparatorHolders {
    public static ComparatorHolder of(long value) {
        return new ComparatorHolder(value);
    }
}
