package unnamed;

/** Scores how alike two strings are (StringMetrics' scorers answer 0..100). */
public interface StringScorer {
    int score(String s1, String s2);
}
