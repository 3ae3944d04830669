/*
 * Mutable shortcut record; generated equality and hashCode compare all five properties.
 */
package com.lorsatix.g

import android.graphics.Bitmap
import android.os.UserHandle

data class AppShortcut(var label: String, var shortcutId: String, var icon: Bitmap?, var userHandle: UserHandle?, var lastUsed: Long)
