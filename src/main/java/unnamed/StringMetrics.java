/*
 * Static entry points that build new helper objects on each call and return their result. The
 * plain methods use LevenshteinScorer or StringSimilarityScorer directly. The Bounded ones pass
 * that scorer into TokenSetRatio, and the Weighted ones into SpacedCharComparator. rankCandidates
 * hands the query, candidates, scorer and filter to a CandidateRanker built with maxResults.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public abstract class StringMetrics {
    public static List rankCandidates(String query, Collection candidates, SimilarityScorer scorer, CandidateFilter candidateFilter, int maxResults) {
        return new CandidateRanker(maxResults).rank(query, candidates, scorer, candidateFilter);
    }

    public static int distanceLevenshtein(String a, String b) {
        return new LevenshteinScorer().score(a, b);
    }

    public static int distanceJaro(String a, String b) {
        return new StringSimilarityScorer().score(a, b);
    }

    public static int distanceLevenshteinBounded(String a, String b) {
        return new TokenSetRatio().score(a, b, new LevenshteinScorer());
    }

    public static int distanceJaroBounded(String a, String b) {
        return new TokenSetRatio().score(a, b, new StringSimilarityScorer());
    }

    public static int distanceLevenshteinWeighted(String a, String b) {
        return new SpacedCharComparator().score(a, b, new LevenshteinScorer());
    }

    public static int distanceJaroWeighted(String a, String b) {
        return new SpacedCharComparator().score(a, b, new StringSimilarityScorer());
    }
}
