package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.runtime.collection.MutableVector

/**
 * Utility function to search for the item position given the data index.
 * @param items The list of items to search.
 * @param itemIndex The data index of the item.
 * @return The position of the item in list. The returned value is always non-negative.
 */
@OptIn(ExperimentalFoundationApi::class)
object ItemIndexSearch {
  @JvmStatic
  fun <T> indexOfItem(items: MutableVector<IntervalList.Interval<T>>, itemIndex: Int) = binarySearchItem(items, itemIndex)

  private fun <T> binarySearchItem(items: MutableVector<IntervalList.Interval<T>>, itemIndex: Int): Int {
    var start = 0
    var end = items.size - 1
    while (start < end) {
      val mid = start + (end - start) / 2
      val midIndex = items[mid].startIndex

      if (midIndex != itemIndex) {
        if (midIndex < itemIndex) {
          start = mid + 1
          val startIndex = items[start].startIndex
          if (itemIndex < startIndex) {
            return mid
          }
        } else {
          end = mid - 1
        }
      } else {
        return mid
      }
    }

    return start
  }
}
