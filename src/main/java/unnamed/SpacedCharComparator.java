/*
 * Scores two strings by running each through the StringProcessor, spacing out its characters, and
 * passing both results to the StringScorer.
 */
package unnamed;

import java.util.Arrays;

public class SpacedCharComparator extends ScoringAlgorithm {
    // Puts a space between every character of the transformed string.
    public static String spaceOutChars(String str, StringProcessor prepareTransform) {
        // Example: "abc" splits into a, b, c and joins to "a b c"; trim also drops any whitespace
        // at the ends of the transformed text.
        return String.join(" ", Arrays.asList(prepareTransform.apply(str).split(""))).trim();
    }

    @Override
    public int apply(String o1, String o2, StringScorer comparator, StringProcessor prepareTransform) {
        return comparator.score(spaceOutChars(o1, prepareTransform), spaceOutChars(o2, prepareTransform));
    }
}
