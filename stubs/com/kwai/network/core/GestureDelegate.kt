// Stands in for the Kwai ad SDK's core (com.kwai.network.core), which no registry serves: only the members the
// SDK files kept in the app call.
package com.kwai.network.core

import android.view.MotionEvent

/** Receives the gestures an ad view recognizes. */
interface GestureDelegate {
    fun onSingleTapUp(e: MotionEvent?): Boolean
    fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean
    fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean
    fun onLongPress(e: MotionEvent?)
    fun onDoubleTap(e: MotionEvent?): Boolean
    fun onSingleTapConfirmed(e: MotionEvent?): Boolean
}
