package com.app.ui

import android.os.Looper
import android.widget.TextView
import com.home.content.ContentFragment
import com.home.content.StateCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LoadState
import unnamed.R

@RunWith(RobolectricTestRunner::class)
class ContentActivityTest {
    // The feed's page flow shows the content page; the feed (no server here) settles with no items, so the page
    // shows its empty placeholder under the header, beside the feed's list; a failed load shows the error instead.
    @Test
    fun showsTheContentPageWithTheEmptyFeed() {
        val activity = Robolectric.buildActivity(ContentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as ContentFragment
        val placeholder = fragment.requireView().findViewById<TextView>(R.id.placeholderView)!!
        assertEquals("Nothing here yet", placeholder.text.toString())
        assertTrue(fragment.requireView().findViewById<android.view.View>(R.id.headerView)!!.isShown)

        runBlocking { StateCollector(activity.getViewModel().adapter, fragment).emit(LoadState.Failure) }
        assertEquals("Couldn't load the content", placeholder.text.toString())
    }
}
