/*
 * Adapts an android.graphics.Paint to the ComposePaint interface, forwarding most getters and
 * setters through NativePaintHelpers to the wrapped paint. The shader, color filter and filter
 * quality are also kept in fields. Their getters return these fields, not values read back from
 * the native paint. The no-argument constructor builds a fresh native paint to wrap.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader

class AndroidPaint(
    private var internalPaint: Paint
) : ComposePaint {
    /**
     * Last filter quality passed on, used by setFilterQuality to skip writes that would not change
     * the mode.
     */
    private var filterQuality: Int = QualityMode.defaultMode()
    /**
     * Kept so shader() returns the same object that was set.
     */
    private var shader: Shader? = null
    /**
     * Kept so currentColorFilter returns the holder that was set, not a value read from the native
     * paint.
     */
    private var colorFilter: ColorFilterHolder? = null

    override val alpha: Float
        get() = NativePaintHelpers.getNativeAlpha(internalPaint)
    override fun setAlpha(value: Float) {
        NativePaintHelpers.setNativeAlpha(internalPaint, (value))
    }

    override val color: Long
        get() = NativePaintHelpers.getNativeColor(internalPaint)
    override fun setStrokeCap(value: Int) {
        NativePaintHelpers.setNativeStrokeCap(internalPaint, value)
    }
    override fun setSamplingMode(value: Int) {
        NativePaintHelpers.setNativeSamplingMode(internalPaint, (value))
    }

    override val strokeCap: Int
        get() = NativePaintHelpers.getNativeStrokeCap(internalPaint)
    override fun setStrokeJoin(value: Int) {
        NativePaintHelpers.setNativeStrokeJoin(internalPaint, value)
    }

    override fun getStrokeWidth(): Float = NativePaintHelpers.getNativeStrokeWidth(internalPaint)
    override fun setColor(color: Long) {
        NativePaintHelpers.setNativeColor(internalPaint, color)
    }

    override val strokeJoin: Int
        get() = NativePaintHelpers.getNativeStrokeJoin(internalPaint)
    override val strokeMiterLimit: Float
        get() = NativePaintHelpers.getNativeStrokeMiterLimit(internalPaint)
    /**
     * Hands out the wrapped Paint itself, so changes made directly on it bypass the cached shader,
     * color filter and filter quality.
     */
    override val nativePaint: Paint
        get() = internalPaint

    override fun shader(): Shader? {
        return shader
    }

    override fun setStrokeMiterLimit(value: Float) {
        NativePaintHelpers.setNativeStrokeMiterLimit(internalPaint, value)
    }

    override fun setColorFilter(value: ColorFilterHolder?) {
        // The field is updated before the native write, keeping the getter in step with the last
        // call.
        this.colorFilter = value
        NativePaintHelpers.setNativeColorFilter(internalPaint, value)
    }

    override fun setStyle(value: Int) {
        NativePaintHelpers.setNativeStyle(internalPaint, value)
    }

    override fun setStrokeWidth(value: Float) {
        NativePaintHelpers.setNativeStrokeWidth(internalPaint, value)
    }

    override fun setFilterQuality(value: Int) {
        // The field and the native paint change only when QualityMode.sameMode reports the modes
        // differ.
        if(!(QualityMode.sameMode(filterQuality, value))) { 
            filterQuality = value
            NativePaintHelpers.setNativeFilterQuality(internalPaint, value)
        }
    }

    override fun setPathEffect(value: PathEffectHolder?) {
        NativePaintHelpers.setNativePathEffect(internalPaint, value)
    }

    override fun pathEffect(): PathEffectHolder? {
        return null
    }

    override fun setShader(value: Shader?) {
        // The cache and the native paint are both updated, so shader() agrees with the last
        // setShader call.
        this.shader = value
        NativePaintHelpers.setNativeShader(internalPaint, value)
    }

    override val samplingMode: Int
        get() = NativePaintHelpers.getNativeSamplingMode(internalPaint)
    override val currentColorFilter: ColorFilterHolder?
        get() = colorFilter

    override val currentFilterQuality: Int
        get() = filterQuality

    constructor(): this(NativePaintHelpers.makeNativePaint())
}
