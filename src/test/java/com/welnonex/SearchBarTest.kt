package com.welnonex

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.sytedex.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.R

@RunWith(RobolectricTestRunner::class)
class SearchBarTest {
    // The home screen's search bar opens the search screen; there an empty query submitted with Enter is
    // answered with one toast (its text is hidden, "") and the page stays on the recent apps.
    @Test
    fun searchBarOpensSearchAndEmptyQueryToasts() {
        val home = Robolectric.buildActivity(DefaultLauncherActivity::class.java).setup().get()
        home.findViewById<View>(R.id.ll_search_bar)!!.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component!!.className)

        val search = Robolectric.buildActivity(SearchActivity::class.java, started).setup().get()
        val input = search.findViewById<EditText>(R.id.inputView)!!
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertNotNull(ShadowToast.getLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        // the soft keyboard's search key hands no key event; it submits once as well
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.beforeSearchLayout)!!.visibility)
    }
}
