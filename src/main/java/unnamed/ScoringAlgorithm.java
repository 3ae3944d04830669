package unnamed;

/** A scoring rule that runs a {@link StringScorer} over prepared strings. */
public abstract class ScoringAlgorithm {
    public abstract int apply(String first, String second, StringScorer ratio, StringProcessor processor);

    // Without a processor the strings are scored as given.
    public int score(String first, String second, StringScorer ratio) {
        return apply(first, second, ratio, str -> str);
    }
}
