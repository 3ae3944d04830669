/*
 * Turns the similarity ratio into a rounded integer; for example, 0.756 gives 76.
 */
package unnamed;

public class StringSimilarityScorer implements StringScorer {
    @Override
    public int score(String s1, String s2) {
        double value = TextSimilarity.ratio(s1, s2) * 100.0;
        return (int) Math.round(value);
    }
}
