/*
 * ViewPager that ignores swipe gestures unless swipeEnabled is set; the flag starts false.
 */
package com.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipePager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    // Touch events reach the pager only while swiping is enabled.
    var swipeEnabled: Boolean = false
    /**
     * With swiping off, both methods return false, so touches go on to child views and the pager
     * never starts a drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean { return swipeEnabled && super.onInterceptTouchEvent(ev) }
    override fun onTouchEvent(ev: MotionEvent): Boolean { return swipeEnabled && super.onTouchEvent(ev) }
}
