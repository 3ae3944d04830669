/*
 * Token-set similarity score. Both strings are preprocessed and split into token sets, then
 * rebuilt as the joined intersection followed by that side's joined leftovers. The result is the
 * highest of three scores from the supplied scorer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class TokenSetRatio extends ScoringAlgorithm {

   @Override
   public int apply(String first, String second, StringScorer ratio, StringProcessor processor) {
      first = processor.apply(first);
      second = processor.apply(second);
      Set tokens1 = TokenUtils.tokenizeSet(first);
      Set tokens2 = TokenUtils.tokenizeSet(second);
      Set intersection = SetOperations.intersection(tokens1, tokens2);
      Set diff1to2 = SetOperations.difference(tokens1, tokens2);
      Set diff2to1 = SetOperations.difference(tokens2, tokens1);
      String sortedIntersection = TokenUtils.sortAndJoin(intersection, " ").trim();
      // trim matters when a part is empty: with no shared tokens, first is only its own leftovers,
      // with no leading space.
      first = (sortedIntersection + " " + TokenUtils.sortAndJoin(diff1to2, " ")).trim();
      second = (sortedIntersection + " " + TokenUtils.sortAndJoin(diff2to1, " ")).trim();
      List scores = new ArrayList();
      // Comparing the intersection with each rebuilt string lets a string that contains all of the
      // other's tokens score high.
      scores.add(Integer.valueOf(ratio.score(sortedIntersection, first)));
      scores.add(Integer.valueOf(ratio.score(sortedIntersection, second)));
      scores.add(Integer.valueOf(ratio.score(first, second)));
      return (Integer)Collections.max(scores);
   }
}
