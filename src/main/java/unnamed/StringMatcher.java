package unnamed;

/**
 * Whether a query matches an app title: the query, ignoring case, starts one of the title's words (a word starts
 * the title, follows a character that is no letter or digit, or is an upper-case letter after a lower-case one).
 */
public final class StringMatcher {
    private StringMatcher() {
    }

    public static boolean matches(String query, String title, MatchContext context) {
        int queryLength = query.length();
        int titleLength = title.length();
        for (int i = 0; i + queryLength <= titleLength; i++) {
            if (context.isWordStart(title, i) && title.regionMatches(true, i, query, 0, queryLength)) {
                return true;
            }
        }
        return false;
    }

    /** The word-start rule of one search. */
    public static final class MatchContext {
        public static MatchContext obtain() {
            return new MatchContext();
        }

        boolean isWordStart(String text, int index) {
            if (index == 0) {
                return true;
            }
            char previous = text.charAt(index - 1);
            char current = text.charAt(index);
            return !Character.isLetterOrDigit(previous)
                    || (Character.isLowerCase(previous) && Character.isUpperCase(current));
        }
    }
}
