/*
 * Draws a rounded rectangle filled with a linear gradient behind a centred horizontal row that
 * holds an optional icon and a label. The constructor first sets defaults, then overrides them
 * from XML attributes, and only then builds the child views in initViews. onSizeChanged stores the
 * view bounds in rect and rebuilds the gradient shader, and onDraw paints that rectangle before
 * the children are drawn on top. The public setters update both the stored field and the matching
 * child view; setColors also rebuilds the shader and redraws.
 */
package com.pelnotia

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.ColorRes
import unnamed.ContextColors2
import unnamed.StyleableAttrs
import unnamed.XorCipher

/**
 * 万能渐变按钮控件 (Universal Gradient Button)
 *
 * 支持功能：
 * 1. 线性渐变背景 (可配置起始色、结束色、方向)
 * 2. 圆角支持
 * 3. 内置 ImageView 和 TextView
 * 4. 可配置大小、间距、字体等属性
 * 5. 支持动态修改颜色、文字、图标
 */
class GradientButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 默认配置
    private var startColor: Int = ContextColors2.getColor(context, ColorRes.color_bible_morning_gradient_btn_start)
    private var endColor: Int = ContextColors2.getColor(context, ColorRes.color_bible_morning_gradient_btn_end)
    /**
     * Used as both the x and y corner radius; for example, at density 3.0 this is 120 px.
     */
    private var cornerRadius: Float = dp(40f) // 默认圆角
    /**
     * Values outside 0 to 3 fall into the else branch of updateGradient and draw vertically.
     */
    private var orientation: Int = 1 // 0: 水平, 1: 垂直, 2: 对角线, 3: 反对角线
    
    /**
     * A value of 0 means initViews never adds iconView to the container.
     */
    private var iconRes: Int = 0 // 默认无图标
    /**
     * Truncated to whole pixels; for example, at density 1.5 the icon is 48 px and the padding is
     * 12 px.
     */
    private var iconSize: Int = dp(32f).toInt()
    private var iconPadding: Int = dp(8f).toInt()
    
    private var textColor: Int = ContextColors2.getColor(context, ColorRes.color_bible_text_theme)
    /**
     * Already converted to pixels, so initViews applies it with COMPLEX_UNIT_PX to avoid scaling
     * it a second time.
     */
    private var textSize: Float = sp(20f)
    private var textStyle: Int = Typeface.BOLD
    private var text: String = ""

    // 内部视图
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stays empty until the first onSizeChanged, so nothing is drawn before layout.
     */
    private val rect = RectF()
    private val container = LinearLayout(context)
    private val iconView = ImageView(context)
    private val textView = TextView(context)

    init {
        // A FrameLayout skips onDraw by default, so this call is needed for the gradient
        // background to appear.
        setWillNotDraw(false)
        isClickable = true
        isFocusable = true

        // 解析属性
        attrs?.let {
            // Each getter receives the current field as its fallback, so any attribute left out of
            // the XML keeps the default above. The finally block recycles the array even if a read
            // throws.
            val ta = context.obtainStyledAttributes(it, StyleableAttrs.GradientButton)
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
            try {
                startColor = ta.getColor(StyleableAttrs.GradientButton_gb_startColor, startColor)
                endColor = ta.getColor(StyleableAttrs.GradientButton_gb_endColor, endColor)
                cornerRadius = ta.getDimension(StyleableAttrs.GradientButton_gb_cornerRadius, cornerRadius)
                orientation = ta.getInt(StyleableAttrs.GradientButton_gb_orientation, orientation)
                
                // Falls back to 0 (no icon) rather than to the current field.
                iconRes = ta.getResourceId(StyleableAttrs.GradientButton_gb_icon, 0)
                iconSize = ta.getDimensionPixelSize(StyleableAttrs.GradientButton_gb_iconSize, iconSize)
                iconPadding = ta.getDimensionPixelSize(StyleableAttrs.GradientButton_gb_iconPadding, iconPadding)
                
                textColor = ta.getColor(StyleableAttrs.GradientButton_gb_textColor, textColor)
                textSize = ta.getDimension(StyleableAttrs.GradientButton_gb_textSize, textSize)
                textStyle = ta.getInt(StyleableAttrs.GradientButton_gb_textStyle, textStyle)
                text = ta.getString(StyleableAttrs.GradientButton_gb_text) ?: ""
            } finally {
                ta.recycle()
            }
        }

        // Must run after attribute parsing so the children pick up the parsed values, and only
        // once, because re-adding container would throw while it already has a parent.
        initViews()
    }

    private fun dp(value: Float): Float {
        // Multiplies by the screen density; for example, at density 2.0 a value of 40 becomes 80.
        return value * resources.displayMetrics.density
    }

    private fun sp(value: Float): Float {
        // Unlike dp, this also applies the user's font scale.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            value,
            resources.displayMetrics
        )
    }

    private fun initViews() {
        // 容器
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER
        val containerParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(container, containerParams)

        // 图标
        if (iconRes != 0) {
            iconView.setImageResource(iconRes)
            val iconParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                // The end margin is the gap between the icon and the text.
                marginEnd = iconPadding
            }
            container.addView(iconView, iconParams)
        }

        // 文字
        textView.text = text
        textView.setTextColor(textColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTypeface(null, textStyle)
        // Drops the extra font padding above and below the text so the label sits centred
        // vertically beside the icon.
        textView.includeFontPadding = false
        
        container.addView(textView)
    }

    private fun updateGradient() {
        // Before the first layout the size is zero and the gradient endpoints would collapse;
        // onSizeChanged calls this again once a real size exists.
        if (width == 0 || height == 0) return
        
        // For example, with width 300 and height 100, orientation 2 runs from (0,0) to (300,100)
        // and orientation 3 runs from (300,0) to (0,100). CLAMP repeats the end colours past the
        // endpoints.
        val shader = when (orientation) {
            0 -> LinearGradient(0f, 0f, width.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
            1 -> LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
            2 -> LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
            3 -> LinearGradient(width.toFloat(), 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
            else -> LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        }

        paint.shader = shader
    }

    // 提供动态更新方法
    fun setColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        // Rebuilds the shader straight away, because the stored colours are only read when a
        // gradient is created.
        updateGradient()
        invalidate()
    }

    fun setText(text: String) {
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        this.text = text
        textView.text = text
    }

    fun setTextColor(color: Int) {
        this.textColor = color
        textView.setTextColor(color)
    }

    /**
     * A resId of 0 removes the icon. Any other value re-adds the icon at index 0 so it stays
     * before the text. The size is given in dp, and a null size keeps the previous pixel size; for
     * example, 24f at density 3.0 gives 72 px.
     */
    fun setIcon(resId: Int, size: Float? = null) {
        iconRes = resId
        if (resId == 0) {
            container.removeView(iconView)
        } else {
            if (iconView.parent == null) {
                 container.addView(iconView, 0)
            }
            iconView.setImageResource(resId)
            if (size != null) {
                iconSize = dp(size).toInt()
            }
            // The cast holds because iconView is now inside the horizontal LinearLayout container,
            // which gives it LinearLayout params.
            val params = iconView.layoutParams as LinearLayout.LayoutParams
            params.width = iconSize
            params.height = iconSize
            params.marginEnd = iconPadding
            // Assigning the params back triggers a new layout with the new size.
            iconView.layoutParams = params
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制渐变背景
        // 使用 RoundRect 绘制
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        
        // 绘制背景
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // The background is painted before super.onDraw, and the children are drawn after onDraw,
        // so the label and icon always appear on top of the gradient.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The background rectangle covers the whole view, and the gradient is rebuilt to span the
        // new size.
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        updateGradient()
    }
}
