/*
 * Holds an optional set of image-loading settings and compares them by value. The settings cover
 * lifecycle, target and scale, four coroutine dispatchers, a listener factory, precision and
 * bitmap format flags, and three cache policies. Every property is nullable and read-only. equals
 * and hashCode cover the same fifteen properties, so two instances built from equal values can
 * stand in for each other as map keys or set entries.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher

class ImageOptions(
    val lifecycle: Lifecycle?,
    val target: ImageTarget?,
    val scale: ImageScale?,
    val fetchDispatcher: CoroutineDispatcher?,
    val decoderDispatcher: CoroutineDispatcher?,
    val transformationDispatcher: CoroutineDispatcher?,
    val interceptorDispatcher: CoroutineDispatcher?,
    val listener: ImageListener.Factory?,
    val precision: ImagePrecision?,
    val bitmapConfig: Bitmap.Config?,
    val allowHardware: Boolean?,
    val allowRgb565: Boolean?,
    val memoryCachePolicy: CachePolicyMode?,
    val diskCachePolicy: CachePolicyMode?,
    val networkCachePolicy: CachePolicyMode?
) {
    /**
     * Each property is compared with ==, so two nulls match and a null never matches a set value;
     * the identity check only short-circuits comparing an instance with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageOptions &&
            lifecycle == other.lifecycle &&
            target == other.target &&
            scale == other.scale &&
            fetchDispatcher == other.fetchDispatcher &&
            decoderDispatcher == other.decoderDispatcher &&
            transformationDispatcher == other.transformationDispatcher &&
            interceptorDispatcher == other.interceptorDispatcher &&
            listener == other.listener &&
            precision == other.precision &&
            bitmapConfig == other.bitmapConfig &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Folds the same fields in the same order as equals, multiplying by 31 and letting a null add
     * 0. Example: if only lifecycle is set, with hash h, the result is h times 31 to the 14th,
     * wrapping on Int overflow. A property added to equals must be added here too, or equal
     * objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = lifecycle?.hashCode() ?: 0
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (scale?.hashCode() ?: 0)
        result = 31 * result + (fetchDispatcher?.hashCode() ?: 0)
        result = 31 * result + (decoderDispatcher?.hashCode() ?: 0)
        result = 31 * result + (transformationDispatcher?.hashCode() ?: 0)
        result = 31 * result + (interceptorDispatcher?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (precision?.hashCode() ?: 0)
        result = 31 * result + (bitmapConfig?.hashCode() ?: 0)
        result = 31 * result + (allowHardware?.hashCode() ?: 0)
        result = 31 * result + (allowRgb565?.hashCode() ?: 0)
        result = 31 * result + (memoryCachePolicy?.hashCode() ?: 0)
        result = 31 * result + (diskCachePolicy?.hashCode() ?: 0)
        result = 31 * result + (networkCachePolicy?.hashCode() ?: 0)
        return result
    }
}
