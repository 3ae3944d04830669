/*
 * Two tests of the notification-permission trampoline. requestNotificationPermission starts
 * PermissionActivity, the test builds that activity from the captured intent, and it calls
 * onRequestPermissionsResult directly to check whether the grant callback ran and whether the
 * activity finishes.
 */
package com.app.ui

import android.Manifest
import android.content.pm.PackageManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UiHelpersKt

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {
    // The notification-permission request opens the trampoline, which asks the system for POST_NOTIFICATIONS and
    // hands the answer back to the caller's callback, then leaves.
    @Test
    fun notificationRequestAsksAndHandsTheGrantBack() {
        val app = RuntimeEnvironment.getApplication()
        var granted = false
        UiHelpersKt.requestNotificationPermission(app, { granted = true; Unit }, null)
        // nextStartedActivity pops the intent the helper started, and building the activity from
        // it carries over whatever extras the helper added.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(PermissionActivity::class.java, intent).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        // The request code and permissions are echoed back from what the activity asked for, as
        // the system would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(granted)
        assertTrue(activity.isFinishing)
    }

    // An interrupted request comes back with no results: nothing was granted.
    @Test
    fun anInterruptedRequestGrantsNothing() {
        val app = RuntimeEnvironment.getApplication()
        var granted = false
        UiHelpersKt.requestNotificationPermission(app, { granted = true; Unit }, null)
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Empty permission and result arrays are how the platform reports a cancelled request; the
        // activity still has to finish without calling the grant callback.
        activity.onRequestPermissionsResult(1, emptyArray(), IntArray(0))
        assertFalse(granted)
        assertTrue(activity.isFinishing)
    }
}
