package unnamed;

/** Scores a candidate against the query for {@link CandidateRanker}. */
public interface SimilarityScorer {
    int score(String query, Object candidate);
}
