package unnamed;

/** Tells which candidates {@link CandidateRanker} may rank. */
public interface CandidateFilter {
    boolean accept(Object candidate);
}
