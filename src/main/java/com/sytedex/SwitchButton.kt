/*
 * Draws a toggle switch as a rounded track with a circular thumb, taking its colors, starting
 * state and thumb padding from XML attributes. onSizeChanged sizes both shapes and puts the thumb
 * at the end that matches the state. onDraw then paints the track and the thumb at thumbPosition.
 * A touch release or setChecked calls toggle. toggle animates thumbPosition, redraws on each
 * frame, and notifies both listeners.
 */
package com.sytedex

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import unnamed.ContextColors2
import unnamed.R

class SwitchButton @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, i: Int = 0
) : View(context, set, i) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()
    private val thumbRect = RectF()
    private var trackColor = 0
    private var trackOffColor = 0
    private var thumbColor = 0
    private var checked = false
    private var thumbPosition = 0f
    private var thumbPadding = 0f
    private var animator: ValueAnimator? = null
    private var checkedChangeListener: ((Boolean) -> Unit)? = null
    private var viewCheckedChangeListener: ((View?, Boolean) -> Unit)? = null

    init {
        paint.style = Paint.Style.FILL
        // Enable click events
        isClickable = true
        isFocusable = true

        val ta = context.obtainStyledAttributes(set, R.styleable.SwitchButton)

        // The finally block recycles the TypedArray even if a getter throws.
        try {
            trackColor = ta.getColor(
                R.styleable.SwitchButton_switchTrackColor,
                ContextColors2.getColor(context, android.R.color.holo_green_dark)
            )
            trackOffColor = ta.getColor(
                R.styleable.SwitchButton_switchTrackNormalColor,
                ContextColors2.getColor(context, android.R.color.darker_gray)
            )
            thumbColor = ta.getColor(
                R.styleable.SwitchButton_switchThumbColor,
                ContextColors2.getColor(context, android.R.color.white)
            )
            checked = ta.getBoolean(R.styleable.SwitchButton_switchChecked, false)
            thumbPadding =
                ta.getDimension(R.styleable.SwitchButton_switchThumbPadding, 0f)
        } finally {
            ta.recycle()
        }
    }

    private fun toggle() {
        checked = !checked
        // Animation and listeners only run once the view has been laid out
        if (width != 0) {
            // Before layout, toggle only flips the state. onSizeChanged later places the thumb
            // from that state.
            val start = thumbPosition
            // thumbRect.top equals the padding, so the on position mirrors the off one. With width
            // 100, height 40 and padding 4, the thumb is 32 wide, so it ends at 100-32-4=64 when
            // on and at 4 when off.
            val end = if (checked) {
                width - thumbRect.width() - thumbRect.top
            } else {
                thumbRect.top
            }
            // A second quick tap cancels the running animation and starts a new one from the
            // thumb's current position.
            animator?.cancel()
            animator = ValueAnimator.ofFloat(start, end).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(::applyAnimatedPosition)
            }.also { it.start() }
            checkedChangeListener?.invoke(checked)
            viewCheckedChangeListener?.invoke(this, checked)
        }
    }

    private fun applyAnimatedPosition(animation: ValueAnimator) {
        thumbPosition = animation.animatedValue as Float
        invalidate()
    }

    fun isChecked(): Boolean {
        return checked
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = if (checked) trackColor else trackOffColor
        // A corner radius of half the height gives the track round ends.
        canvas.drawRoundRect(trackRect, height / 2f, height / 2f, paint)
        paint.color = thumbColor
        // offsetTo moves the thumb without resizing it, so thumbRect.top stays equal to the
        // padding that toggle relies on.
        thumbRect.offsetTo(thumbPosition, thumbRect.top)
        canvas.drawOval(thumbRect, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = w.toFloat()
        val height = h.toFloat()
        trackRect[0f, 0f, width] = height
        // These are left, top, right and bottom. The thumb is a square of side height minus twice
        // the padding, inset by the padding, so drawOval draws a circle.
        thumbRect[thumbPadding, thumbPadding, height - 2 * thumbPadding + thumbPadding] = height - thumbPadding
        thumbPosition = if (checked) {
            width - (height - 2 * thumbPadding) - thumbPadding
        } else {
            thumbPadding
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Other actions go to the View default, which consumes ACTION_DOWN because the view is
        // clickable, so ACTION_UP still arrives.
        if (event.action == MotionEvent.ACTION_UP) {
            toggle()
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setChecked(checked: Boolean) {
        // The listeners fire only on a real change, and they fire for calls from code as well as
        // for taps.
        if (this.checked != checked) {
            toggle()
        }
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)? = null) {
        this.checkedChangeListener = listener
    }

    fun setOnViewCheckedChangeListener(listener: ((View?, Boolean) -> Unit)? = null) {
        this.viewCheckedChangeListener = listener
    }
}
