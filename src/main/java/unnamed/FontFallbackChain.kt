/*
 * Links resolved typeface results into a chain; it counts as loaded when the result's value
 * differs from the captured one, or the next link is loaded.
 */
package unnamed

import android.graphics.Typeface

private class FontFallbackChain(
    resolveResult: ResolveResult<Any>,
    private val next: FontFallbackChain?
) {
    private val resolved: ResolveResult<Any> = resolveResult
    private val rawTypeface: Any = resolveResult.value

    val typeface: Typeface
        get() = rawTypeface as Typeface

    val isFullyLoaded: Boolean
        get() = resolved.value !== rawTypeface || next?.isFullyLoaded == true
}
