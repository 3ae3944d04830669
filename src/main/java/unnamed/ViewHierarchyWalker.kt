/*
 * Gives a view's direct-children iterator, or null when the view is not a ViewGroup; one shared
 * instance exists.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewHierarchyWalker : (View) -> Iterator<View>? {
    override fun invoke(v: View): Iterator<View>? = iteratorOf(v)

    fun iteratorOf(v: View): Iterator<View>? {
        return (v as? ViewGroup)?.iterateChildren()?.iterator()
    }

    companion object {
        @JvmField
        val instance = ViewHierarchyWalker()
    }
}
