/*
 * Helpers for a LongArray kept in ascending order. binarySearch finds a value's index, or encodes
 * where the value would go. insert and removeAt build new arrays and leave the receiver unchanged,
 * so callers must keep the returned array.
 */
package unnamed

// ── Binary search ────────────────────────────────────────────────────────────────

internal fun LongArray.binarySearch(id: Long): Int {
    var begin = 0
    var end = size - 1
    while (begin <= end) {
        val index = (end + begin) ushr 1
        val value = this[index]
        if (id > value) begin = index + 1
        else if (id < value) end = index - 1
        else return index
    }
    // Not found returns -(insertion point + 1), which is always negative; e.g. searching 5 in [2,
    // 4, 8] ends with begin at 2 and gives -3.
    return -(begin + 1)
}

// ── Create a new long array. ─────────────────────────────────────────

internal inline fun newLongArray(size: Int): LongArray {
    return LongArray(size)
}

internal inline fun Int.intToLong(): Long {
    return this.toLong()
}

// ── Insert ───────────────────────────────────  ────
internal fun LongArray.insert(index: Int, value: Long): LongArray {
    val newSize = size + 1
    val target = LongArray(newSize)
    this.copyInto(target, 0, 0, index)
    this.copyInto(target, index + 1, index, newSize - 1)
    target[index] = value
    return target
}

// ── Remove at ────────────────────────────────────

internal fun LongArray.removeAt(index: Int): LongArray? {
    val size = this.size
    val resultSize = size - 1
    // Removing the only element gives null, not an empty array.
    return if (resultSize == 0) null
    else LongArray(resultSize).also {
        if (index > 0) this.copyInto(it, 0, 0, index)
        if (index < resultSize) this.copyInto(it, index, index + 1, size)
    }
}
