/*
 * Checks that the magnifier screen, run without camera access, shows a single explaining dialog
 * even after it is recreated, and that the dialog's negative button finishes the screen. The main
 * looper is idled after setup, after recreate and after the click, because the dialog fragment and
 * the finish run as posted main-thread work.
 */
package com.welnonex

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.StringIds
import unnamed.WeightPermissionDialog

@RunWith(RobolectricTestRunner::class)
class MagnifierActivityTest {

    @Test
    fun withoutTheCameraItExplainsAndLeavesOnCancel() {
        val controller = Robolectric.buildActivity(MagnifierActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // made again (the screen turns): the new screen explains once, with working buttons
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // Counting the dialog fragments catches a duplicate: if the recreated screen added a
        // second dialog next to the restored one, this count would be 2.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is WeightPermissionDialog })

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(StringIds.mb_magnifier), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
