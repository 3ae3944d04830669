/*
 * Immutable set of fifteen settings for an image request. Because it is a data class, equals,
 * hashCode and copy cover every property, including the Context and the three cache policies.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import okhttp3.Headers

data class ImageRequestOptions(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: ImageScale,
    val precision: ImagePrecision,
    val allowInexactSize: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val headers: Headers,
    val parameters: RequestParameters,
    val tags: RequestTags,
    val memoryCachePolicy: CachePolicyMode,
    val diskCachePolicy: CachePolicyMode,
    val networkCachePolicy: CachePolicyMode
)
