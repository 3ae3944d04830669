package unnamed

/** ui-text's internal PlatformFontLoader, as far as AsyncTypefaceCache uses it: [cacheKey] tells apart loaders whose fonts are cached apart. */
interface PlatformFontLoader {
    val cacheKey: Any?
}
