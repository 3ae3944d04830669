package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.UserManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The screen density of the resources (AndroidUtils.getDensity). */
fun density(resources: Resources): Float = resources.displayMetrics.density

/** Whether the resources are those of a large screen: at least 600dp on its shortest side. */
fun isLargeScreen(resources: Resources): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/** The colour a theme attribute of the context names; 0 when the theme doesn't set it. */
fun getColor(context: Context, attr: Int): Int {
    val values = context.obtainStyledAttributes(intArrayOf(attr))
    try {
        return values.getColor(0, 0)
    } finally {
        values.recycle()
    }
}

/** The direct children of a view group. */
fun iterateChildren(group: ViewGroup): Sequence<View> = group.children

/** Whether the launcher's stored settings can be read: the user's storage is unlocked. */
fun isPrefsAvailable(context: Context): Boolean =
    context.getSystemService(UserManager::class.java)?.isUserUnlocked ?: true
