/*
 * Computes Jaro similarity in three passes: equal strings return at once, characters are then
 * paired within a window, and paired characters are compared in order to count transpositions. A
 * null first argument throws at equals; one empty string gives 0.0.
 */
package unnamed;

public abstract class TextSimilarity {
    // Jaro similarity: 1.0 for equal strings, 0.0 for strings with no matching characters.
    public static double ratio(String s1, String s2) {
        if (s1.equals(s2)) {
            return 1.0;
        }
        // Two strings of length 6 give a window of 2, so a character may pair with one up to two
        // positions away.
        int window = Math.max(0, Math.max(s1.length(), s2.length()) / 2 - 1);
        boolean[] matched1 = new boolean[s1.length()];
        boolean[] matched2 = new boolean[s2.length()];
        int matches = 0;
        for (int i = 0; i < s1.length(); i++) {
            int end = Math.min(i + window + 1, s2.length());
            for (int j = Math.max(0, i - window); j < end; j++) {
                if (!matched2[j] && s1.charAt(i) == s2.charAt(j)) {
                    matched1[i] = true;
                    matched2[j] = true;
                    matches++;
                    break;
                }
            }
        }
        if (matches == 0) {
            return 0.0;
        }
        int transpositions = 0;
        int k = 0;
        for (int i = 0; i < s1.length(); i++) {
            if (matched1[i]) {
                while (!matched2[k]) {
                    k++;
                }
                if (s1.charAt(i) != s2.charAt(k)) {
                    transpositions++;
                }
                k++;
            }
        }
        double m = matches;
        // For MARTHA against MARHTA there are 6 matches and 2 transpositions, giving (1 + 1 + 5/6)
        // / 3 ≈ 0.944.
        return (m / s1.length() + m / s2.length() + (m - transpositions / 2.0) / m) / 3.0;
    }
}
