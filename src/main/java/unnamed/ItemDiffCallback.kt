/*
 * Tells DiffUtil how to compare TaggedValue2 items in a list. Both the identity check and the
 * contents check come down to plain equals. As a result, any pair that counts as the same item
 * also counts as having the same contents, so no item is ever reported as changed in place.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffCallback : DiffUtil.ItemCallback<TaggedValue2>() {

    fun itemsMatch(oldItem: TaggedValue2, newItem: TaggedValue2): Boolean {
        // decoded values are not used
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return oldItem == newItem
    }

    fun contentsMatch(oldItem: TaggedValue2, newItem: TaggedValue2): Boolean {
        // decoded values are not used
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: TaggedValue2, newItem: TaggedValue2): Boolean {
        return itemsMatch(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: TaggedValue2, newItem: TaggedValue2): Boolean {
        return contentsMatch(oldItem, newItem)
    }

}
