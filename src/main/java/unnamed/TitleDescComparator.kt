package unnamed

/**
 * Orders books by name, descending, by swapping compareValues arguments.
 */
class TitleDescComparator : Comparator<BookItem> {
    override fun compare(o1: BookItem, o2: BookItem): Int {
        return compareValues(o2.name, o1.name)
    }
}
