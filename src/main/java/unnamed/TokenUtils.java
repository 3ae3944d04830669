/*
 * Splits a string into its unique words and joins a collection in natural sort order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TokenUtils {
    // The whitespace-separated words of the string, each once.
    public static Set tokenizeSet(String str) {
        // Trimming avoids a leading empty token, and a blank string's single empty token is
        // removed next, so "  a b a " gives {a, b}.
        Set tokens = new HashSet(Arrays.asList(str.trim().split("\\s+")));
        tokens.remove("");
        return tokens;
    }

    public static String sortAndJoin(Collection tokens, String separator) {
        List sorted = new ArrayList(tokens);
        // The list is raw, so its elements must be mutually Comparable to sort and must be
        // CharSequences to join.
        Collections.sort(sorted);
        return String.join(separator, sorted);
    }
}
