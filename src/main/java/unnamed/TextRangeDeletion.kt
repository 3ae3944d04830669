/*
 * Computes where a text range ends up after another range is deleted, shifting or shrinking it
 * according to how the two overlap.
 */
package unnamed

import androidx.compose.ui.text.TextRange

fun rangeAfterDeletion(target: TextRange, deleted: TextRange): TextRange {
    var start = target.start
    var end = target.end

    if (!deleted.intersects(target)) {
        if (end > deleted.start) {
            start -= deleted.length
            end -= deleted.length
        }
    } else if (deleted.contains(target)) {
        start = deleted.start
        end = deleted.start
    } else if (target.contains(deleted)) {
        // Target 2..10 containing deleted 4..6 becomes 2..8.
        end -= deleted.length
    } else if (!deleted.contains(start)) {
        end = deleted.start
    } else {
        start = deleted.start
        end -= deleted.length
    }

    return TextRange(start, end)
}
