/*
 * Caches font-loading results under a key made of the font spec and the loader's cacheKey, in two
 * tiers: an LruCache holding at most 16 ordinary results, and a second map from StateMaps. Null
 * results and results saved with forever go to the second map. Every lookup checks the LRU first,
 * then the second map, and both steps happen under one lock.
 */
package unnamed

import androidx.collection.LruCache

class AsyncTypefaceCache() {

    private val lock = SynchronizedObject()
    private val typefaceMap = LruCache<TypefaceKey, AsyncTypefaceResult>(16)
    private val resourceCache: StateMap = StateMaps.newStateMap()
    /**
     * One shared wrapper stands for every null result, so a cached failure is a present entry
     * whose isEmpty is true, not a missing entry.
     */
    private val nullResult = AsyncTypefaceResult(null)

    fun getCached(font: FontWeightSpec, platformFontLoader: PlatformFontLoader): AsyncTypefaceResult? {
        val key = TypefaceKey(font, platformFontLoader.cacheKey)
        synchronized(lock) {
            // Returns null only when neither map has the key; a cached null result comes back as a
            // non-null wrapper.
            var result = typefaceMap[key]
            if (result == null) {
                result = resourceCache.get(key) as AsyncTypefaceResult?
            }
            return result
        }
    }

    data class TypefaceKey(
        private val font: FontWeightSpec,
        private val loaderKey: Any?,
    ) {
        override fun toString(): String = "Key(font=$font, loaderKey=$loaderKey)"
    }

    @JvmInline
    value class AsyncTypefaceResult(val result: Any?) {
        val isEmpty: Boolean
            get() = result == null
    }

    suspend fun runCached(
        font: FontWeightSpec,
        platformFontLoader: PlatformFontLoader,
        forever: Boolean,
        block: suspend () -> Any?,
    ): Any? {
        val key = TypefaceKey(font, platformFontLoader.cacheKey)
        synchronized(lock) {
            var cached = typefaceMap[key]
            if (cached == null) {
                cached = resourceCache.get(key) as AsyncTypefaceResult?
            }
            if (cached != null) {
                return cached.result
            }
        }
        // block runs outside the lock so a suspending load does not hold it; two callers missing
        // the same key may both run it, and the later write replaces the earlier one.
        val result = block()
        synchronized(lock) {
            // Null results always go to the second map, even when forever is false, so the LRU's
            // 16-entry limit never applies to them.
            if (result == null) {
                resourceCache.set(key, nullResult)
            } else if (forever) {
                resourceCache.set(key, AsyncTypefaceResult(result))
            } else {
                typefaceMap.put(key, AsyncTypefaceResult(result))
            }
        }
        return result
    }

    /**
     * Uses the same routing as runCached but does no lookup, so it replaces any entry already in
     * the chosen map.
     */
    fun put(
        font: FontWeightSpec,
        platformFontLoader: PlatformFontLoader,
        result: Any?,
        forever: Boolean = false,
    ) {
        val key = TypefaceKey(font, platformFontLoader.cacheKey)
        synchronized(lock) {
            if (result == null) {
                resourceCache.set(key, nullResult)
            } else {
                if (forever) {
                    resourceCache.set(key, AsyncTypefaceResult(result))
                } else {
                    typefaceMap.put(key, AsyncTypefaceResult(result))
                }
            }
        }
    }
}
