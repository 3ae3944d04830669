/*
 * Keeps only the candidates the filter accepts, scores each once against the query, sorts by
 * descending score and cuts the list to maxResults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Orders the accepted candidates by score, best first, keeping at most maxResults. */
public class CandidateRanker {
    private final int maxResults;

    public CandidateRanker(int maxResults) {
        this.maxResults = maxResults;
    }

    public List rank(String query, Collection candidates, SimilarityScorer scorer, CandidateFilter candidateFilter) {
        Map<Object, Integer> scores = new HashMap<>();
        List ranked = new ArrayList();
        for (Object candidate : candidates) {
            // A null filter accepts every candidate.
            if (candidateFilter == null || candidateFilter.accept(candidate)) {
                scores.put(candidate, scorer.score(query, candidate));
                ranked.add(candidate);
            }
        }
        // Comparing b before a gives descending order; List.sort is stable, so ties keep their
        // input order.
        ranked.sort((a, b) -> Integer.compare(scores.get(b), scores.get(a)));
        // Only a longer list is copied and cut: 5 ranked with maxResults 3 gives the top 3.
        return ranked.size() > maxResults ? new ArrayList(ranked.subList(0, maxResults)) : ranked;
    }
}
