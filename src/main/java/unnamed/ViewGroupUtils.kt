/*
 * Extensions that index, iterate and walk a ViewGroup's children, reading childCount at each step;
 * descendants come from TreeIterator, with ViewHierarchyWalker supplying each child's own
 * children.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

public fun ViewGroup.getChildOrThrow(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}

public fun ViewGroup.iterateChildren(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> = this@iterateChildren.iterator()
}

public fun ViewGroup.iterateDescendants(): Sequence<View> = object : Sequence<View> {
    override fun iterator(): Iterator<View> =
        TreeIterator(iterateChildren().iterator(), ViewHierarchyWalker.instance)
}

public operator fun ViewGroup.iterator(): MutableIterator<View> = object : MutableIterator<View> {
    private var index = 0

    override fun next(): View {
        return getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun hasNext(): Boolean {
        return index < childCount
    }

    override fun remove() {
        // The index steps back before removal, so the next call to next returns the child that
        // shifted into the freed slot.
        removeViewAt(--index)
    }
}
