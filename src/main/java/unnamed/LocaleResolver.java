package unnamed;

import java.util.Locale;

/** Resolves a locale from its key (a language tag). */
public final class LocaleResolver {
    private LocaleResolver() {
    }

    public static Locale forKey(String key) {
        return Locale.forLanguageTag(key);
    }
}
