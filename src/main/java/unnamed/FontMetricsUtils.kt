/*
 * Line height in pixels, as descent minus ascent. Ascent is negative, so ascent −20 and descent 5
 * give 25.
 */
@file:JvmName("FontMetricsUtils")

package unnamed

import android.graphics.Paint

val Paint.FontMetricsInt.lineHeight: Int get() = descent - ascent
