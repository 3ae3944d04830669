/*
 * Frame layout that feeds touch events to an optional GestureDetector and forwards each recognized
 * gesture to a GestureDelegate. The detector exists only after setDelegateGestureDetector is
 * called with a non-null delegate. Until then, interception falls back to the FrameLayout default.
 * A long press sets a flag that makes the layout intercept the rest of that gesture from its
 * children, and the next ACTION_DOWN clears the flag. onTouchEvent consumes everything that
 * reaches it, so the layout keeps receiving the event stream.
 */
package com.kwai.network.feature.reward.kwai.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.kwai.network.core.GestureDelegate
import com.kwai.network.core.Logger2

class AdGestureLayout : FrameLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var gestureDetector: GestureDetector? = null

    private var longPressTriggered = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Log.d("AdGestureLayout", "dispatchTouchEvent ev:${ev?.action}")
        // The detector sees each event before the children do, so gestures are recognized even
        // when a child consumes the event.
        if (ev != null) gestureDetector?.onTouchEvent(ev)
        // An exception thrown while dispatching through the view tree is logged, and the event is
        // reported as unhandled instead of propagating.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            Logger2.error("AdGestureLayout", "dispatchTouchEvent error", e)
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        Logger2.debug("AdGestureLayout", "onInterceptTouchEvent ev:${ev?.action}")

        if (gestureDetector == null) {
            return super.onInterceptTouchEvent(ev)
        }
    
        // A new gesture starts: forget any earlier long press
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            Logger2.debug("AdGestureLayout", "requestDisallowInterceptTouchEvent")
            longPressTriggered = false
        }

        // After a long press the rest of the gesture is intercepted
        return if (longPressTriggered || super.onInterceptTouchEvent(ev)) {
            true
        } else false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Logger2.debug("AdGestureLayout", "onTouchEvent ev:${event?.action}")
        // Returning true claims the gesture once it reaches this view, so the later MOVE and UP
        // events of that gesture keep arriving here.
        return true
    }

    fun setDelegateGestureDetector(delegate: GestureDelegate?) {
        // A null delegate leaves any detector created earlier in place.
        if (delegate == null) {
            return
        }
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                Logger2.debug("AdGestureLayout", "onSingleTapUp")
                return delegate.onSingleTapUp(e)
            }

            // 在屏幕上拖动事件
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                Logger2.debug("AdGestureLayout", "onScroll")
                return delegate.onScroll(e1, e2, distanceX, distanceY)
            }

            // 用户触摸屏幕后迅速移动并松开的动作
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                Logger2.debug("AdGestureLayout", "onFling")
                return delegate.onFling(e1, e2, velocityX, velocityY)
            }

            // 长按触摸屏，超过一定时长，就会触发这个事件
            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                Logger2.debug("AdGestureLayout", "onLongPress")
                // The flag is set before the delegate runs. onInterceptTouchEvent reads it on the
                // next event of the same gesture.
                longPressTriggered = true
                delegate.onLongPress(e)
            }

            // 双击手势
            override fun onDoubleTap(e: MotionEvent): Boolean {
                Logger2.debug("AdGestureLayout", "onDoubleTap")
                return delegate.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                Logger2.debug("AdGestureLayout", "onSingleTapConfirmed")
                // The delegate's return value is ignored, and the base listener's result is
                // returned instead.
                delegate.onSingleTapConfirmed(e)
                return super.onSingleTapConfirmed(e)
            }
        })
    }

}
