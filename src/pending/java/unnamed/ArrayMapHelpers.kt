/*
 * Helpers on kx. allocate passes s a new IntArray and r an object array, both of the given size.
 * binarySearchHash reports index overruns during its search as ConcurrentModificationException.
 */
package unnamed

import java.util.ConcurrentModificationException

internal fun kx.allocate(size: Int) {
    s(IntArray(size))
    r(arrayOfNulls(size))
}

/** 按哈希值二分查找，数组在查找中越界时视为并发修改 */
internal fun kx.binarySearchHash(hash: Int): Int {
    try {
        return a(f(), j(), hash)
    } catch (e: IndexOutOfBoundsException) {
        throw ConcurrentModificationException()
    }
}


/**
 * 查找键的位置
 *
 * 先二分查找哈希值，再在相同哈希值的两侧查找相等的键；找不到时返回插入位置的反码
 */
internal fun kx.indexOfKeyWithHash(key: Any?, hash: Int): Int {
    val N = j()

    if (N == 0) {
        return -1
    }

    // A negative result means hash is absent and is returned unchanged.
    var index = binarySearchHash(hash)

    if (index < 0 || key == d()[index]) {
        return index
    }

    // Matching hashes sit next to each other, so the scan checks forward and then backward from
    // the hit.
    var end = index + 1
    while (end < N && f()[end] == hash) {
        if (key == d()[end]) {
            return end
        }
        end++
    }

    var i = index - 1
    while (i >= 0 && f()[i] == hash) {
        if (key == d()[i]) {
            return i
        }
        i--
    }

    // With f() = [3,5,5,7], hash 5 found at 1 and no key match, end stops at 3 and the method
    // returns ~3 = -4.
    return end.inv()
}

/** 查找 null 键的位置 */
internal fun kx.indexOfNull() = indexOfKeyWithHash(null, 0)
