/*
 * Caps the height of a banner container. Whenever a layout pass leaves the observed view taller
 * than capHeight pixels, it sets the container's layout-params height to capHeight, so the next
 * layout keeps the container within that limit.
 */
package com.veldator.renvolia

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import unnamed.XorCipher

class ContentHeightCapListener(
    private val capHeight: Int,
    private val adContainer: FrameLayout
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val actualHeight = bottom - top
        // Once the height equals capHeight, this test is false, so reassigning the params does not
        // re-trigger itself on every layout.
        if (actualHeight > capHeight) {
            val params = adContainer.layoutParams
            if (params == null) {
                throw NullPointerException(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
            }
            params.height = capHeight
            adContainer.layoutParams = params
        }
    }
}
