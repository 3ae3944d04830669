/*
 * Scores similarity as the share of the longer string's length left after the minimal number of
 * edits, found with a two-row dynamic-programming table.
 */
package unnamed;

/** The Levenshtein edit distance as a 0..100 score: 100 for equal strings. */
public class LevenshteinScorer implements StringScorer {
    @Override
    public int score(String s1, String s2) {
        int longest = Math.max(s1.length(), s2.length());
        // Two empty strings score 100, which also keeps the division below from dividing by zero.
        if (longest == 0) {
            return 100;
        }
        int[] previous = new int[s2.length() + 1];
        int[] current = new int[s2.length() + 1];
        for (int j = 0; j <= s2.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= s1.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= s2.length(); j++) {
                int cost = s1.charAt(i - 1) == s2.charAt(j - 1) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        // After the last swap, previous holds the final row. For example, "kitten" and "sitting"
        // have distance 3 and a longest length of 7, so 100 × 4 / 7 ≈ 57.1 rounds to 57.
        return (int) Math.round(100.0 * (longest - previous[s2.length()]) / longest);
    }
}
