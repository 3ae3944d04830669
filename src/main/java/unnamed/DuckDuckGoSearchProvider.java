/*
 * Declares the DuckDuckGo SearchProvider in the GENERAL category. The base constructor receives a
 * string resource, plain and tinted icons, a false flag and four strings produced by
 * XorCipher.decodeToString.
 */
package unnamed;

public final class DuckDuckGoSearchProvider extends SearchProvider {

    /**
     * Shared instance; the constructor stays public, so other instances can still be created.
     */
    public static final DuckDuckGoSearchProvider INSTANCE = new DuckDuckGoSearchProvider();

    public DuckDuckGoSearchProvider() {
        super(
                XorCipher.decodeToString(
                        new byte[]{},
                        new byte[]{}),
                StringResources.search_provider_duckduckgo,
                DrawableIds5.ic_duckduckgo,
                DrawableIds5.ic_duckduckgo_tinted,
                SearchCategories.GENERAL,
                XorCipher.decodeToString(
                        new byte[]{},
                        new byte[]{}),
                XorCipher.decodeToString(
                        new byte[]{},
                        new byte[]{}),
                false,
                XorCipher.decodeToString(
                        new byte[]{},
                        new byte[]{})
        );
    }
}
