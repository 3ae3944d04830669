/*
 * Opens WebPageActivity with a data URL as its only extra and checks the page through views found
 * by type. The WebView must have loaded the URL and the first TextView must show it. The first
 * ImageButton must close the screen.
 */
package com.veldator.renvolia

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.XorCipher

@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    /**
     * Depth-first search, parent before children, that returns the first view of the given type.
     * The assertions below therefore depend on the order in which the layout nests the WebView,
     * the title TextView and the back ImageButton.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun loadsThePageThenTheBackButtonLeaves() {
        val page = "data:text/html,<title>t</title><p>hello</p>"
        // url, title and environment are read under one hidden key
        val intent = Intent(RuntimeEnvironment.getApplication(), WebPageActivity::class.java)
            .putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), page)
        val activity = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        assertEquals(page, shadowOf(find(root, WebView::class.java)!!).lastLoadedUrl)
        // The same string also serves as the title, so the first TextView in the tree shows the
        // URL itself.
        assertEquals(page, find(root, TextView::class.java)!!.text.toString())

        assertFalse(activity.isFinishing)
        find(root, ImageButton::class.java)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
