package unnamed

/**
 * A caching layer for horizontal cursor positions in a [TextLayout].
 *
 * This class wraps the layout's `getPrimaryHorizontal()` and `getSecondaryHorizontal()` methods.
 *
 * Note: Only one value is cached at a time. In scenarios where two separate values are being used simultaneously, the cache may
 * be invalidated, which may be costly.
 */
internal class CursorPositionCache(private val layout: TextLayout) {

    private var cachedKey = -1
    private var cachedOffset = 0f

    /**
     * Computes or retrieves the cached horizontal position.
     * @param isPrimary Whether to use the primary rather than the secondary horizontal position.
     * @param hasLock Whether to store the computed value in the cache.
     */
    private fun computeOffset(
        offset: Int,
        isUpstream: Boolean,
        hasLock: Boolean,
        isPrimary: Boolean,
    ): Float {
        val isAtMidpoint = if (!isUpstream) false else {
            val direction = LayoutLines.lineForOffset(layout.textLayout(), offset, isUpstream)
            offset == layout.getLineStart(direction) || offset == layout.getLineEnd(direction)
        }

        val key = (offset * 4) + when (isPrimary) {
            true -> if (isAtMidpoint) 0 else 1
            false -> if (isAtMidpoint) 2 else 3
        }

        return when (cachedKey) {
            key -> cachedOffset
            else -> {
                val result = when (isPrimary) {
                    true -> layout.getPrimaryHorizontal(offset, isUpstream)
                    else -> layout.getSecondaryHorizontal(offset, isUpstream)
                }

                if (hasLock) {
                    cachedKey = key
                    cachedOffset = result
                }

                result
            }
        }
    }

    /**
     * Primary horizontal position of [offset] on the downstream side; not stored in the cache.
     */
    fun getPrimaryOffset(offset: Int): Float = computeOffset(
        offset = offset,
        isUpstream = false,
        hasLock = false,
        isPrimary = true
    )

    /**
     * Primary horizontal position of [offset] on the upstream side; stored in the cache.
     */
    fun getPrimaryUpstreamOffset(offset: Int): Float = computeOffset(
        offset = offset,
        isUpstream = true,
        hasLock = true,
        isPrimary = true
    )

    /**
     * Secondary horizontal position of [offset] on the downstream side; not stored in the cache.
     */
    fun getOffset(offset: Int): Float = computeOffset(
        offset = offset,
        isUpstream = false,
        hasLock = false,
        isPrimary = false
    )

    /**
     * Secondary horizontal position of [offset] on the upstream side; stored in the cache.
     */
    fun getUpstreamOffset(offset: Int): Float = computeOffset(
        offset = offset,
        isUpstream = true,
        hasLock = true,
        isPrimary = false
    )
}
