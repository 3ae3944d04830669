/*
 * Merges two locale lists into one list with no repeated locales, kept in the order they were
 * first seen.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public abstract class LocaleListUtils {
    public static LocaleListHolder merge(LocaleListHolder l1, LocaleListHolder l2) {
        // LinkedHashSet drops repeats but keeps insertion order, so a locale found in both lists
        // keeps its position from l1.
        Set<Locale> set = new LinkedHashSet<>();

        // One index walks both lists: indices below l1.size() read l1, and later ones read l2 at i
        // - l1.size(). For example, sizes 2 and 3 read l1[0], l1[1], then l2[0] to l2[2].
        for (int i = 0; i < l1.size() + l2.size(); i++) {
            Locale locale;
            if (i < l1.size()) {
                locale = l1.get(i);
            } else {
                locale = l2.get(i - l1.size());
            }

            if (locale != null) {
                set.add(locale);
            }
        }

        Locale[] locales = set.toArray(new Locale[set.size()]);
        return LocaleListHolder.of(locales);
    }

    public static LocaleListHolder mergeNonEmpty(LocaleListHolder l1, LocaleListHolder l2) {
        // A null or empty first list gives the empty list, whatever l2 holds.
        return l1 == null || l1.isEmpty() ? LocaleListHolder.getEmpty() : merge(l1, l2);
    }
}
